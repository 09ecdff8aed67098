/*
 * Builds the search handler, which ignores blank input.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

fun SearchScreenSearchAction(
    text: MutableState<TextFieldValue>,
    name: String,
    searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    reportViewModel: ReportViewModel,
) = {
    if (text.value.text.isNotBlank()) {
        // Clears the previous vendor-code results before the new request, writing only when the
        // list is non-empty.
        if (reportViewModel.searchVendorCodeList.value.isNotEmpty()) reportViewModel.searchVendorCodeList.value =
            emptyList()

        searchByVendorCodeViewModel.getVendorCode(vc = text.value.text.trim())
        // Only the first shipment's vendor code drives the follow-up, with an empty string when it
        // is null.
        val list = searchByVendorCodeViewModel.dispatchRequestEntity.shipments
        if (!list.isNullOrEmpty()) {
            when {
                // An empty name loads the shipment reports for the code, and any other name runs
                // the filtered search.
                name.isEmpty() -> reportViewModel.getShipmentReportsByVendorCode(
                    vc = list[0].vendorCode ?: ""
                )

                else -> reportViewModel.getFilteredShipment(vc = list[0].vendorCode ?: "")
            }
        }
    }
}
