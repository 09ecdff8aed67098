/*
 * Renders the pick-up arrival button and, on press, decides whether the driver is close enough to
 * report arrival. The handler first stores the item's pick-up point and request type in shared
 * state. It then measures the distance from the current position held in Constants to either the
 * client or the store location, and compares it with the driver setting held in dataLiveData.
 * Being too far sets the submit-arrival dialog flag; being close enough sends the arrival through
 * the view model.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.courierRequestTypeId
import com.sollevan.zap.zapdriver.presentation.main.dispatchRequestsPoint
import com.sollevan.zap.zapdriver.presentation.main.submitArrivalDialog
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.pressCallbacks
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.dataLiveData
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.common.RequestType

@Composable
fun PickUpArrivalButton(
    dispatchRequestsItem: DispatchRequestsItem,
    dispatchViewModel: DispatchViewModel
) {
    // pressCallbacks receives a padded modifier, this click handler, a title from
    // StringUtils.retrieveTitle, two theme colours, a label text style and 0.8f.
    pressCallbacks(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        {
            // Both ids are written to shared state before the distance check, so they are set
            // whether the dialog opens or the arrival is sent; a null id throws here.
            dispatchRequestsPoint.intValue = dispatchRequestsItem.pickupPointId!!
            courierRequestTypeId.intValue = dispatchRequestsItem.courierRequestTypeId!!
            // Request types 26, 30 and 35 are measured against the client location, the rest against the store
            when {
                dispatchRequestsItem.courierRequestTypeId == 26 || dispatchRequestsItem.courierRequestTypeId == 30 || dispatchRequestsItem.courierRequestTypeId == 35 -> {
                    // A null client latitude or longitude throws at the !! after the two ids above
                    // have already been stored.
                    val distance = LocationUtil.distance(
                        Constants.lat,
                        Constants.lng,
                        dispatchRequestsItem.clientLocation?.latitude!!,
                        dispatchRequestsItem.clientLocation?.longitude!!
                    )
                    // The comparison is strict: with a setting of 100, a distance of 150 opens the
                    // dialog, while 100 or 80 sends the arrival. A null dataLiveData value,
                    // another model type or a missing setting throws.
                    if (distance > (dataLiveData.value!! as TotalInfoNewApiModel).driverSetting?.distanceToSendingApproachedStatusMeters!!) {
                        submitArrivalDialog.value = true
                    } else {
                        // Sends the pick-up point id, the current coordinates from Constants and
                        // true, together with SomeUtils.header.
                        dispatchViewModel.arrivalByDriverRepository(
                            SomeUtils.header, SubmitArrivalRM(
                                dispatchRequestsItem.pickupPointId,
                                Location(Constants.lat, Constants.lng),
                                true
                            )
                        )
                    }
                }

                else -> {
                    // Same check as the branch above, measured against the store location instead.
                    val distance = LocationUtil.distance(
                        Constants.lat,
                        Constants.lng,
                        dispatchRequestsItem.storeLocation?.latitude!!,
                        dispatchRequestsItem.storeLocation?.longitude!!
                    )
                    if (distance > (dataLiveData.value!! as TotalInfoNewApiModel).driverSetting?.distanceToSendingApproachedStatusMeters!!) {
                        submitArrivalDialog.value = true
                    } else {
                        dispatchViewModel.arrivalByDriverRepository(
                            SomeUtils.header, SubmitArrivalRM(
                                dispatchRequestsItem.pickupPointId,
                                Location(Constants.lat, Constants.lng),
                                true
                            )
                        )
                    }
                }
            }
        },
        StringUtils.retrieveTitle(
            RequestType.PICKUP,
            dispatchRequestsItem.courierRequestTypeId!!
        ),
        orange2,
        white,
        MaterialTheme.typography.labelMedium,
        0.8f
    )
}
