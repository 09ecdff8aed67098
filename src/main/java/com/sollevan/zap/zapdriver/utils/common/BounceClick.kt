/*
 * Adds a press-to-shrink effect. A remembered ButtonState drives an animated scale, 0.7 while
 * pressed and 1 otherwise, which BounceScale applies in a graphics layer. pointerInput toggles the
 * state through handleButtonPress. clickable has no indication and a no-op click, so nothing else
 * is shown or run.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

internal fun Modifier.bounceClick(): Modifier = composed {
    val buttonState = remember{ mutableStateOf(ButtonState.Idle) }

    val scale: State<Float> = animateFloatAsState(
        targetValue = if (buttonState.value == ButtonState.Pressed) 0.7f else 1f
    )

    this
        .graphicsLayer(remember(scale){ BounceScale(scale) })
        .clickable(
            interactionSource = remember{ MutableInteractionSource() },
            indication = null,
            onClick = NoOpClick
        )
        .pointerInput(buttonState.value){
            handleButtonPress(buttonState)
        }
}
