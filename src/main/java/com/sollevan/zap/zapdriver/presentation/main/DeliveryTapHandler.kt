/*
 * Handles a tap on a parcel's delivery button. It first writes the request into shared holders
 * (returnParcel, calculateTimeDelivery, temp_requestType, temp_shipments, temp_dispatch,
 * isReplacement and deliverySelected). It then either reports the delivery through
 * DispatchViewModel, submits through SubmitReturnToStoreAction, or navigates to a code or payment
 * screen. The branches read temp_dispatch, temp_requestType and isReplacement, so the assignments
 * must run before the when block.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.isReplacement
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_requestType
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_shipments
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

class DeliveryTapHandler(
    private val requestType: RequestType,
    private val dispatchRequests: DispatchRequestsItem,
    private val dispatchViewModel: DispatchViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Only RETURN sets returnParcel; other types leave whatever value an earlier tap stored.
        if (requestType == RequestType.RETURN) {
            returnParcel.value = 1
        }

        // Both estimates must be non-null, or the !! throws before any shared state below is
        // written.
        calculateTimeDelivery.value = calculateTimeDelivery(
            dispatchRequests.deliveryEstimatedOperationTimeSeconds!!,
            dispatchRequests.deliveryPointEstimatedArrivalTimeStr!!
        )

        temp_requestType = requestType
        temp_shipments = Constants.totalInfoStatic.shipmentDestinationPoints
        temp_dispatch = dispatchRequests
        // Type ids 40, 45 and 50 mark the request as a replacement, which later chooses
        // swapByDriver over deliveryStatusByDriver.
        isReplacement =
            dispatchRequests.courierRequestTypeId == 40 ||
                    dispatchRequests.courierRequestTypeId == 45 ||
                    dispatchRequests.courierRequestTypeId == 50

        // Tapping the already selected parcel clears the selection
        if (deliverySelected.value == dispatchRequests.parcelReferenceCode) {
            deliverySelected.value = BigInteger.valueOf(0)
        } else if (dispatchRequests.statusId != 20) {
            // A parcel with statusId 20 is never selected here, so whatever was selected before
            // stays selected.
            deliverySelected.value = dispatchRequests.parcelReferenceCode!!
        }

        // temp_dispatch is dispatchRequests here. Requests send the tapped parcel's reference
        // code, whatever the toggle above left selected.
        when (temp_dispatch.isDeliveryCodeRequired!!) {
            // When no delivery code is needed, the status is sent at once, using the current
            // Constants.lat and Constants.lng and a null code, and nothing navigates.
            false -> when (isReplacement) {
                true -> dispatchViewModel.swapByDriver(
                    SomeUtils.header, SendDeliveryRM(
                        parcelReferenceCode = dispatchRequests.parcelReferenceCode!!,
                        location = Location(
                            Constants.lat, Constants.lng
                        ),
                        deliveryCode = null
                    )
                )

                false -> dispatchViewModel.deliveryStatusByDriver(
                    SomeUtils.header, SendDeliveryRM(
                        parcelReferenceCode = dispatchRequests.parcelReferenceCode!!,
                        location = Location(
                            Constants.lat, Constants.lng
                        ),
                        deliveryCode = null
                    )
                )
            }

            // When a code is required, a shipmentId of 0 submits through
            // SubmitReturnToStoreAction, and any other id opens a screen.
            true -> when (temp_dispatch.shipmentId != 0) {
                false -> SubmitReturnToStoreAction(dispatchViewModel, temp_dispatch).invoke()

                true -> {
                    // The code and payment screens send deliverySelected, so it is set to the
                    // tapped parcel whatever the toggle above left.
                    deliverySelected.value = dispatchRequests.parcelReferenceCode!!
                    // RETURN is checked before the invoice status. Otherwise, invoice status 10
                    // goes to RememberPosAndGetMoneyScreen and anything else goes to the DELIVER
                    // code dialog; for example, a DELIVER request with parcelInvoiceStatusId 10
                    // opens RememberPosAndGetMoneyScreen.
                    val navSelect: String = if (temp_requestType == RequestType.RETURN) {
                        RootScreen.CodeDialogScreen.route + "/RETURN"
                    } else if (dispatchRequests.parcelInvoiceStatusId == 10) {
                        RootScreen.RememberPosAndGetMoneyScreen.route
                    } else RootScreen.CodeDialogScreen.route + "/DELIVER"
                    navController.navigate(navSelect)
                }
            }
        }
    }
}
