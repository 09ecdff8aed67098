package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.microsoft.clarity.g4.f0

internal class BackOrClearSelection(private val navController: f0) : () -> Unit {
    override fun invoke() {
        if (selectReasonScreenIsShow.value) {
            selectReasonScreenIsShow.value = false
            selectedReasonIndex.value = -1
        } else {
            navController.l()
        }
        // Both indexes are reset on either path, so the next visit starts with no problem and no
        // reason chosen.
        selectedProblemIndex.value = -1
        selectedReasonIndex.value = -1
    }
}
