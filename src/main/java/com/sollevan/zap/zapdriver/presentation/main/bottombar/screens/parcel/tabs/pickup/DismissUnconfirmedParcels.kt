package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

class DismissUnconfirmedParcels(private val dispatchViewModel: DispatchViewModel) : () -> Unit {
    override fun invoke() {
        // This hides the dialog first, then sets the status's success to -1.
        unconirmedParcelsDialog.value = false
        dispatchViewModel.unconirmedParcelStatus.value.success = -1
    }
}
