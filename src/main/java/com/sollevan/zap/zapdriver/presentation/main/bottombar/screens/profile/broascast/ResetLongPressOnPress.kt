/*
 * Performs the same reset as ResetLongPressOnEnd but has the (Offset) -> Unit shape, so it can
 * serve as a press-start handler; the touch position is ignored.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ResetLongPressOnPress(
    private val durationMillisState : MutableState<Int>,
    private val startState : MutableState<Boolean>,
    private val currentProgressState : MutableFloatState
): (Offset) -> Unit {
    override fun invoke(position: Offset) {
        durationMillisState.value = 0
        startState.value = false
        currentProgressState.floatValue = 0f
    }
}
