package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

class DismissUnconfirmedParcelsFromDialog(private val dispatchViewModel: DispatchViewModel) : () -> Unit {
    override fun invoke() {
        // These are the same two steps as DismissUnconfirmedParcels: hide the dialog, then
        // setSuccess(-1) on a non-null UiState.
        unconirmedParcelsDialog.value = false
        (dispatchViewModel.unconirmedParcelStatus.value as UiState).success = -1
    }
}
