/*
 * Back action: closes the reason screen when it is open, otherwise pops the navigation stack;
 * either way the problem and reason indices are reset to -1.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.navigation.NavHostController

internal class BackOrClearSelection(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        if (selectReasonScreenIsShow.value) {
            selectReasonScreenIsShow.value = false
            selectedReasonIndex.value = -1
        } else {
            navController.popBackStack()
        }
        selectedProblemIndex.value = -1
        selectedReasonIndex.value = -1
    }
}
