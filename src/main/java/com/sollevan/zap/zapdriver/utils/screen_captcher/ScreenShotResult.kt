package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.graphics.Bitmap

/**
 * State of a ScreenCaptureState: nothing captured yet, the captured bitmap, or why it failed.
 */
sealed class ScreenShotResult {
    object Initial : ScreenShotResult()
    data class Success(val data: Bitmap) : ScreenShotResult()
    data class Error(val throwable: Throwable) : ScreenShotResult()
}
