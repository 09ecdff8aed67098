/*
 * A press-start handler that copies the duration given at construction into the shared duration
 * state and raises the start flag, ignoring the touch position.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class StartPressCallback(
    private val durationTimeMillis: Int,
    private val durationMillisState : MutableState<Int>,
    private val startState : MutableState<Boolean>,
) :  (Offset) -> Unit {
    override fun invoke(position: Offset) {
        durationMillisState.value = durationTimeMillis
        startState.value = true
    }
}
