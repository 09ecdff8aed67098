package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Set when the user asks to share the captured image; the screen showing the capture shares the
 * bitmap and clears it.
 */
val isClickedScreen = mutableStateOf(false)

/**
 * Composes content off screen (a zero-size host that takes no touches) so that
 * screenCaptureState.capture can draw it into a bitmap at the height the options give.
 */
@Composable
fun ScreenCapture(
    screenCaptureState: ScreenCaptureState,
    content: @Composable () -> Unit,
) {
    AndroidView(
        modifier = Modifier.size(0.dp),
        factory = { context ->
            val composeView = ComposeView(context).apply { setContent(content) }
            screenCaptureState.view = composeView
            NoTouchFrameLayout(context).apply {
                addView(
                    composeView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        },
        update = { host -> screenCaptureState.view = host.getChildAt(0) }
    )
}
