/*
 * Pops the screen, then resets the reason index to -1 and the reason id to 0, which
 * SubmitButtonContent treats as no reason chosen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.navigation.NavHostController

internal class ResetReasonAndGoBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        selectedReasonIndex.value = -1
        unsuccessfulOperationReasonId.value = 0
    }
}
