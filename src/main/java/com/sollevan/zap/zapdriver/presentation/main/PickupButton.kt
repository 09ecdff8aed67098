/*
 * Draws the pickup button for one dispatch through pressCallbacks and handles its long press. For
 * status 15 or 16 it first empties the shared parcelReferenceCodes list. It then either submits a
 * pickup of this parcel at the stored coordinates through DispatchViewModel or, when the invoice
 * status is 10, queues the parcel's code and raises showDialogPos. The colour and alpha depend on
 * statusId.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.isFirstPickup
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.parcelReferenceCodes
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.showDialogPos
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.pressCallbacks
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey_BCC0D3
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Composable for the pickup button
 */
class PickupButton(
    private val dispatchRequests: DispatchRequestsItem,
    private val dispatchViewModel: DispatchViewModel
) {
    /**
     * The long-press lambda reads statusId and parcelInvoiceStatusId from the dispatch when it is
     * pressed, not when the button was composed.
     */
    @Composable
    operator fun invoke() {
        pressCallbacks(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            onLongClick = {
                if (dispatchRequests.statusId == 15 || dispatchRequests.statusId == 16) {
                    // This removes a snapshot set of the list's own elements, which leaves the
                    // list empty before this parcel's code may be added below.
                    parcelReferenceCodes.removeAll(parcelReferenceCodes.toSet())
                    // Invoice status 10 sends the flow to the dialog. Any other value, including
                    // null, submits the pickup at once.
                    if (dispatchRequests.parcelInvoiceStatusId != 10) {
                        // Sends a one-element list with this parcel's reference code, which must
                        // be non-null, together with the driver's stored position.
                        dispatchViewModel.pickupResult(
                            headers = SomeUtils.header,
                            body = SubmitPickupRM(
                                listOf(dispatchRequests.parcelReferenceCode!!),
                                Location(Constants.lat, Constants.lng)
                            )
                        )
                    } else {
                        // Because the list was just cleared, it holds only this one code when
                        // showDialogPos is raised.
                        parcelReferenceCodes.add(dispatchRequests.parcelReferenceCode!!)
                        showDialogPos.value = true
                    }
                }
                try {
                    // Runs on every tap whatever the status. A null list, a null item or an
                    // unmatched shipment throws, clearing firstPickup.
                    isFirstPickup = Constants.totalInfoStatic.pickupPayableCosts!!
                        .find { it!!.shipmentId == dispatchRequests.shipmentId }?.isFirstPickedUp!!
                } catch (e: Exception) {
                    isFirstPickup = false
                }
            },
            title = "جمع آوری",
            backgroundColor = when(dispatchRequests.statusId){
                // Statuses 10 and 11 are drawn grey. Every other status is drawn blue, including
                // 15 and 16, the only ones the long press acts on.
                10, 11 -> grey_BCC0D3
                else -> blue_2F52E0
            },
            textColor = white,
            textStyle = MaterialTheme.typography.headlineSmall,
            alpha = when(dispatchRequests.statusId){
                // This matches the colour choice: full opacity only for 10 and 11, and 0.8 for the
                // rest.
                10, 11 -> 1.0f
                else -> 0.8F
            }
        )
    }
}
