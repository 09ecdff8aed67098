/*
 * Flips a shared press state by waiting for one pointer change: from Pressed it waits for release
 * or cancel, otherwise it waits for a down.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.awaitButtonPress(buttonState: MutableState<ButtonState>){
    buttonState.value = if (buttonState.value == ButtonState.Pressed){
        // Release and cancel both end as Idle.
        waitForUpOrCancellation()
        ButtonState.Idle
    }else{
        // requireUnconsumed = false lets a down that another handler already consumed still count
        // as a press.
        awaitFirstDown(requireUnconsumed = false)
        ButtonState.Pressed
    }
}
