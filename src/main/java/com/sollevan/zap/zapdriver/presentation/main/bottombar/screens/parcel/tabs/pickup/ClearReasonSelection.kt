/*
 * Resets the shared problem and reason selections to -1 and hides the reason-selection screen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

private object ClearReasonSelection : () -> Unit {
    override fun invoke() {
        selectedProblemIndex.value = -1
        selectedReasonIndex.value = -1
        selectReasonScreenIsShow.value = false
    }
}
