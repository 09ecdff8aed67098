/*
 * Opens the details screen for one dispatch request. It asks DispatchViewModel to load the details
 * by reference code, stores the request in temp_dispatch, sets isReplacement from its type id, and
 * then navigates with the request's fields packed into the route path.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.activity.isReplacement
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.common.RequestType

class DispatchDetailsTapAction(
    private val dispatchViewModel: DispatchViewModel,
    private val dispatchRequests: DispatchRequestsItem,
    private val navController: NavController,
    private val requestType: RequestType,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Calling toString on a null parcelReferenceCode yields the text null rather than
        // throwing.
        dispatchViewModel.getDispatchDetails(dispatchRequests.parcelReferenceCode.toString())
        temp_dispatch = dispatchRequests
        // This is the same 40, 45, 50 test as in DeliveryTapHandler; the two must change together,
        // or they will disagree about which requests are replacements.
        isReplacement =
            dispatchRequests.courierRequestTypeId == 40 ||
                    dispatchRequests.courierRequestTypeId == 45 ||
                    dispatchRequests.courierRequestTypeId == 50
        // Navigation matches path segments by position, so this order has to line up with the
        // route declared for DispatchDetailsScreen. Null arrival times become a fixed placeholder
        // so their segments stay filled, while other nulls are written as the text null; index is
        // whatever position the caller passed.
        navController.navigate(
            RootScreen.DispatchDetailsScreen.route + "/${dispatchRequests.parcelReferenceCode}" +
                    "/${requestType.name}" +
                    "/${dispatchRequests.parcelInvoiceStatusId}" + "" +
                    "/${dispatchRequests.pickupPointEstimatedArrivalTimeStr ?: "0000-00-00 00:00:00.000"}" +
                    "/${dispatchRequests.pickupEstimatedOperationTimeSeconds}" +
                    "/${dispatchRequests.deliveryPointEstimatedArrivalTimeStr ?: "0000-00-00 00:00:00.000"}" +
                    "/${dispatchRequests.deliveryEstimatedOperationTimeSeconds}" +
                    "/${dispatchRequests.deliveryDeadLineTimeStr}" +
                    "/${dispatchRequests.isConfirmed}" +
                    "/${dispatchRequests.vendorParcelCode}" +
                    "/${dispatchRequests.statusId}" +
                    "/${index}"
        )
    }
}
