package com.sollevan.zap.zapdriver.utils.camera_utils.screenshot

import android.graphics.Bitmap

/**
 * Outcome of taking a screenshot: the bitmap, or the exception that stopped it.
 */
sealed class ImageResult {
    object Initial : ImageResult()
    data class Error(val exception: Exception) : ImageResult()
    data class Success(val data: Bitmap) : ImageResult()
}
