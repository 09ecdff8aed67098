package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.microsoft.clarity.g4.f0

internal class ResetReasonAndGoBack(
    private val navController: f0,
) : () -> Unit {
    override fun invoke() {
        navController.l()
        // The submit label stays grey while this id is 0, so -1 and 0 clear the choice.
        selectedReasonIndex.value = -1
        unsuccessfulOperationReasonId.value = 0
    }
}
