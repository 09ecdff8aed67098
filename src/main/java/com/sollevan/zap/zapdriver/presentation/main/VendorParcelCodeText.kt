/*
 * Shows the dispatch's vendorParcelCode as grey text in the labelMedium style.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.ui.theme.grey_606475

/**
 * Composable for displaying the vendor parcel code text
 */
class VendorParcelCodeText(
    private val dispatchRequests: DispatchRequestsItem
) {
    @Composable
    operator fun invoke() {
        // The string template turns a null code into the text null instead of an empty label.
        Text(
            text = "${dispatchRequests.vendorParcelCode}",
            color = grey_606475,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
