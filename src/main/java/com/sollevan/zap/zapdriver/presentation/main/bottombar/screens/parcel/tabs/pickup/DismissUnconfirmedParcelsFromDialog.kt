package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

class DismissUnconfirmedParcelsFromDialog(private val dispatchViewModel: DispatchViewModel) : () -> Unit {
    override fun invoke() {
        // These are the same two steps as DismissUnconfirmedParcels: hide the dialog, then set the
        // status's success to -1.
        unconirmedParcelsDialog.value = false
        dispatchViewModel.unconirmedParcelStatus.value.success = -1
    }
}
