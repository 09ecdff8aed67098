package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.graphics.Bitmap

/**
 * How to capture: the content is laid out at most viewHeightPx (or customHeight) pixels tall before
 * it is drawn; with neither, at its current height.
 */
data class ScreenCaptureOptions(
    val viewHeightPx: Int? = null,
    val customHeight: Int? = null,
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val backgroundColor: Int = android.graphics.Color.WHITE,
)
