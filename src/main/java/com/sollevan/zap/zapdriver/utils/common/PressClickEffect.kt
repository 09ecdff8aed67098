/*
 * Gives a composable a press effect in which it rests raised while idle and animates down while a
 * pointer is held on it. A remembered state holds Idle or Pressed, and a graphics layer reads the
 * animated offset. A pointer-input handler keyed on that state waits for one gesture step, flips
 * the state, and is then restarted by the key change to wait for the next step.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

class PressClickEffect {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        val buttonState = remember { mutableStateOf(ButtonState.Idle) }

        // Idle maps to -20f, so the content rests 20 pixels up and slides down to 0 when pressed.
        // translationY is in pixels, not dp.
        val offsetYPx = animateFloatAsState(
            if (buttonState.value == ButtonState.Pressed) 0f else -20f
        )

        return modifier
            .graphicsLayer { translationY = offsetYPx.value }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .pointerInput(buttonState.value) {
                // Because the key is the state value, this block is cancelled and restarted on
                // each flip, so each run handles one step only.
                awaitPointerEventScope {

                    // Toggle between pressed and idle on each down / up gesture
                    if (buttonState.value != ButtonState.Pressed) {
                        // Passing false lets a down that another handler has already consumed
                        // still count as a press.
                        awaitFirstDown(false)
                        buttonState.value = ButtonState.Pressed
                    } else {
                        // This call returns null on cancellation, but the state is reset to Idle
                        // either way, so a cancelled gesture also raises the content again.
                        waitForUpOrCancellation()
                        buttonState.value = ButtonState.Idle
                    }

                }
            }
    }
}
