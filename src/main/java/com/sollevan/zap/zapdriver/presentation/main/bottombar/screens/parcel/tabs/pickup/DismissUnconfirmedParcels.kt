package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

class DismissUnconfirmedParcels(private val dispatchViewModel: DispatchViewModel) : () -> Unit {
    override fun invoke() {
        // This hides the dialog first, then calls setSuccess(-1). The status value must be a
        // non-null UiState, or the cast throws.
        unconirmedParcelsDialog.value = false
        (dispatchViewModel.unconirmedParcelStatus.value as UiState).success = -1
    }
}
