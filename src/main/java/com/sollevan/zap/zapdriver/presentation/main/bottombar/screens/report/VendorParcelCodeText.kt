/*
 * Shows the dispatch request's vendor parcel code as large black headline text.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.ui.theme.cblack

internal class VendorParcelCodeText constructor(
    private val dispatchRequests: DispatchRequestSearchModel
) {
    @Composable
    operator fun invoke() {
        Text(
            text = dispatchRequests.vendorParcelCode.toString(),
            color = cblack,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
