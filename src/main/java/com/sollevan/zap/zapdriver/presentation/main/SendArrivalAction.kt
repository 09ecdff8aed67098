/*
 * Callable action that sets the shared request type, shipment and dispatch variables, then decides
 * how to report the driver's arrival at a store. It compares the distance from the current
 * Constants coordinates to the store against the driver-setting threshold. If the driver is too
 * far, it raises the submitArrivalDialogDelivery flag. Otherwise it submits an arrival request
 * through DispatchViewModel.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_requestType
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_shipments
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.dataLiveData
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants

class SendArrivalAction(
    private val requestType: RequestType,
    private val dispatchRequests: DispatchRequestsItem,
    private val dispatchViewModel: DispatchViewModel
) : () -> Unit {

    override fun invoke() {
        temp_requestType = requestType
        // The !! and the cast throw if dataLiveData is empty or holds a different model type.
        temp_shipments = (dataLiveData.value!! as TotalInfoNewApiModel).shipmentDestinationPoints
        temp_dispatch = dispatchRequests
        // The store latitude and longitude and the threshold setting are all force-unwrapped, so a
        // null in any of them throws here.
        if (LocationUtil.distance(
                Constants.lat,
                Constants.lng,
                dispatchRequests.storeLocation?.latitude!!,
                dispatchRequests.storeLocation?.longitude!!
            ) > (dataLiveData.value!! as TotalInfoNewApiModel).driverSetting?.distanceToSendingApproachedStatusMeters!!
        ) {
            // A strict greater-than is used: with a threshold of 200, a distance of 350 raises
            // this flag, while a distance of exactly 200 falls through and submits.
            submitArrivalDialogDelivery.value = true
        } else {
            // The request carries the delivery point id, the current Constants position, and a
            // true flag, and is sent with the shared header.
            dispatchViewModel.arrivalByDriverRepository(
                SomeUtils.header,
                SubmitArrivalRM(
                    dispatchRequests.deliveryPointId,
                    Location(Constants.lat, Constants.lng),
                    true,
                )
            )
        }
    }
}
