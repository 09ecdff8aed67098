/*
 * Resets the three view models' status success flags to 0 and empties the shared search text,
 * together as one no-argument action.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearSearchState constructor(
    private val searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    private val createShipmentViewModel: CreateShipmentViewModel,
    private val reportViewModel: ReportViewModel,
    private val text: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Each of the three status holders must already hold a value, or its !! throws. The flag
        // is set on the object the holder currently holds; no new value is assigned to the holder.
        searchByVendorCodeViewModel.dispatchRequestSearchStatus.value!!.success = 0
        createShipmentViewModel.createShipmentStatus.value!!.success = 0
        reportViewModel.reportStatus.value!!.success = 0
        // A fresh TextFieldValue("") also puts the cursor back at position 0.
        text.value = TextFieldValue("")
    }
}
