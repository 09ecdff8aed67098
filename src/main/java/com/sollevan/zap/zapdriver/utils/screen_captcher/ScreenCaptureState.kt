/*
 * ScreenCapture hands in its view. capture measures it at full width, lays it out and draws it
 * onto a new bitmap over a background colour. The outcome is published through imageState, which
 * is snapshot state, so composables reading it or bitmap recompose after each capture.
 */
package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Captures the content of a ScreenCapture into a bitmap. imageState starts as Initial and holds
 * the last capture's result; bitmap is its image, if it succeeded.
 */
class ScreenCaptureState {
    /**
     * Set by ScreenCapture's factory and update. It stays null until that composable has run, and
     * then capture reports an Error.
     */
    internal var view: View? = null

    var imageState: ScreenShotResult by mutableStateOf(ScreenShotResult.Initial)
        private set

    val bitmap: Bitmap?
        get() = (imageState as? ScreenShotResult.Success)?.data

    fun capture(options: ScreenCaptureOptions = ScreenCaptureOptions()) {
        val target = view
        if (target == null) {
            imageState = ScreenShotResult.Error(IllegalStateException("ScreenCapture is not in composition"))
            return
        }
        // Any exception thrown while measuring, laying out or drawing becomes an Error state
        // instead of reaching the caller.
        imageState = try {
            ScreenShotResult.Success(target.drawToBitmap(options))
        } catch (e: Exception) {
            ScreenShotResult.Error(e)
        }
    }

    private fun View.drawToBitmap(options: ScreenCaptureOptions): Bitmap {
        // A view not yet laid out has width 0, so the display width is used instead.
        val widthPx = if (width > 0) width else resources.displayMetrics.widthPixels
        // viewHeightPx wins over customHeight, and with neither the current height is used. For
        // example, viewHeightPx = 2000 with content 800 px tall measures 800, because the spec
        // below is AT_MOST.
        val maxHeightPx = options.viewHeightPx ?: options.customHeight ?: height
        measure(
            View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(maxHeightPx.coerceAtLeast(1), View.MeasureSpec.AT_MOST)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        // Bitmap.createBitmap throws on a zero dimension, so empty content yields a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), options.bitmapConfig)
        val canvas = Canvas(bitmap)
        canvas.drawColor(options.backgroundColor)
        draw(canvas)
        // After this manual measure and layout, the view is asked to be laid out again by its
        // parent.
        requestLayout()
        return bitmap
    }
}

@Composable
fun rememberScreenCaptureState(): ScreenCaptureState = remember { ScreenCaptureState() }
