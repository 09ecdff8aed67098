/*
 * Returns the confirm-button handler, which splits on request type. For PICKUP it resets the
 * shared parcelReferenceCodes to this parcel's code, then either raises the unsettled-dialog flag
 * or sends the pickup at once. For other types it reads temp_dispatch. If a delivery code is
 * required, it stores the id in deliverySelected and navigates. Otherwise it sends a swap or a
 * delivery status with the SomeUtils header and the current Constants.lat and lng.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.isReplacement
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

fun PickupConfirmAction(
    requestType: RequestType,
    isUnsettled: String,
    dispatchViewModel: DispatchViewModel,
    id: String,
    navController: NavController,
    type: String,
    showDialogIsUnsettled: MutableState<Boolean>
): () -> Unit {
    return {
        if (requestType == RequestType.PICKUP) {
            // Leaves only this parcel's code in the list that PickupSubmitAction later sends.
            // dispatchDetail and its parcelReferenceCode must be non-null decimal digits, or the
            // !! or the BigInteger constructor throws.
            parcelReferenceCodes.removeAll(parcelReferenceCodes.toList())
            parcelReferenceCodes.add(
                BigInteger(dispatchDetail!!.parcelReferenceCode!!)
            )
            // Only the exact string "10" defers the pickup to the dialog, whose button then
            // submits the list built above.
            if (isUnsettled == "10") {
                showDialogIsUnsettled.value = true
            } else {
                dispatchViewModel.pickupResult(
                    SomeUtils.getHeader(),
                    SubmitPickupRM(
                        parcelReferenceCodes,
                        Location(Constants.lat, Constants.lng)
                    )
                )
            }
        } else {
            if (temp_dispatch.isDeliveryCodeRequired!!) {
                deliverySelected.value = BigInteger(id)
                // An invoice status of 10 opens RememberPosAndGetMoneyScreen. Null or any other
                // value opens the code dialog with type added as a path segment, so type "x" gives
                // the CodeDialogScreen route plus "/x".
                if ((temp_dispatch.parcelInvoiceStatusId != null) && (temp_dispatch.parcelInvoiceStatusId == 10)) {
                    navController.navigate(RootScreen.RememberPosAndGetMoneyScreen.route)
                } else {
                    navController.navigate(RootScreen.CodeDialogScreen.route + "/$type")
                }
            } else {
                // isReplacement picks swapByDriver over deliveryStatusByDriver, and both get the
                // same request with its third field null.
                if (isReplacement) {
                    dispatchViewModel.swapByDriver(
                        SomeUtils.getHeader(),
                        SendDeliveryRM(
                            temp_dispatch.parcelReferenceCode,
                            Location(Constants.lat, Constants.lng),
                            null
                        )
                    )
                } else {
                    dispatchViewModel.deliveryStatusByDriver(
                        SomeUtils.getHeader(),
                        SendDeliveryRM(
                            temp_dispatch.parcelReferenceCode,
                            Location(Constants.lat, Constants.lng),
                            null
                        )
                    )
                }
            }
        }
    }
}
