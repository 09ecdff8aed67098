/*
 * When invoked, clears the start flag and snaps the progress to either full or empty, depending on
 * whether the percentage reached 1.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PressEndCallback(
    private val startState : MutableState<Boolean>,
    private val currentPercentageState : State<Float>,
    private val currentProgressState : MutableFloatState
) : () -> Unit {
   override operator fun invoke() {
        startState.value = false
        // Exact equality, so 0.99f sets progress to 0f; only exactly 1f keeps it at 1f.
        if(currentPercentageState.value == 1f){
            currentProgressState.floatValue = 1f
        }else{
            currentProgressState.floatValue = 0f
        }
    }
}
