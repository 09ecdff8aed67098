/*
 * A no-argument callback that resets all three shared states to their idle values: duration 0,
 * start flag false and progress 0f, whatever they held before.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ResetLongPressOnEnd(
    private val durationMillisState : MutableState<Int>,
    private val startState : MutableState<Boolean>,
    private val currentProgressState : MutableFloatState
): () -> Unit {

    override fun invoke() {
        durationMillisState.value = 0
        startState.value = false
        currentProgressState.floatValue = 0f
    }
}
