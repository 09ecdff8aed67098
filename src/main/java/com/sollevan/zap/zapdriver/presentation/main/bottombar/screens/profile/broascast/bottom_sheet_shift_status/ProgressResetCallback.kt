/*
 * Resets the shared states: the start flag becomes false and the current progress becomes 0f, in
 * that order.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class ProgressResetCallback(
    private val start: MutableState<Boolean>,
    private val currentProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        start.value = false
        currentProgress.floatValue = 0f
    }
}
