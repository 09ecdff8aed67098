/*
 * Clears the start flag and zeroes the progress when invoked; unlike the long-press resets, it
 * holds and touches no duration state.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ResetPressOnEnd(
    private val startState : MutableState<Boolean>,
    private val currentProgressState : MutableFloatState
) : () -> Unit {

    override fun invoke() {
        startState.value = false
        currentProgressState.floatValue = 0f
    }
}
