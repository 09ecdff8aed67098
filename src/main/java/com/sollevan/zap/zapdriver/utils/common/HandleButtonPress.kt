/*
 * Opens one pointer-event scope and runs a single awaitButtonPress, handling one state change.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.handleButtonPress(buttonState: MutableState<ButtonState>){
    awaitPointerEventScope { awaitButtonPress(buttonState) }
}
