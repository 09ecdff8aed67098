/*
 * Fills a row with the create-shipment button's label and swaps it for white pulsing dots while
 * the create request is loading.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun RowScope.SearchScreenCreateShipmentButton(
    createShipmentViewModel: CreateShipmentViewModel,
) {
    // Observing the LiveData recomposes the button whenever the create status changes.
    val createShipment =
        createShipmentViewModel.createShipmentStatus.observeAsState()

    // The `!!` requires the status to already hold a value on first composition.
    if (createShipment.value!!.isLoading)
        DotsPulsing(color = white, 1f)
    else {
        Text(
            text = stringResource(id = R.string.add_to_list_pick_up),
            color = white,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
