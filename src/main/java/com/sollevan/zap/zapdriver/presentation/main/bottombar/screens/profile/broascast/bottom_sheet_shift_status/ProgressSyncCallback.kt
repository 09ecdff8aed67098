/*
 * Snaps the current progress to one of the two endpoints based on the observed percentage, so
 * intermediate values never carry over.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

internal class ProgressSyncCallback(
    private val currentPercentage: State<Float>,
    private val currentProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        // Uses exact float equality: 1.0 sets progress to 1, while 0.999 or 0.7 sets it to 0.
        if (currentPercentage.value == 1F) {
            currentProgress.floatValue = 1F
        } else {
            currentProgress.floatValue = 0F
        }
    }
}
