/*
 * Handles the driver's arrival tap for one dispatch. It stores the request type, the shipment
 * points and the dispatch into shared temp_ globals. It then measures the distance from the
 * driver's stored position (Constants.lat/lng) to the client location and compares it with the
 * approach threshold in the driver settings held by dataLiveData. Beyond that threshold it only
 * sets submitArrivalDialogDelivery; within it, it submits the arrival through DispatchViewModel at
 * the same stored position.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_requestType
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_shipments
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.dataLiveData
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil

/**
 * Action for arrival: shows the arrival dialog when the driver is too far away, else submits the arrival
 */
class DispatchArrivalAction(
    private val requestType: RequestType,
    private val dispatchRequests: DispatchRequestsItem,
    private val dispatchViewModel: DispatchViewModel
) : () -> Unit {
    override fun invoke() {
        // The temp_ globals are written on every call, before the branch, so they are set
        // whichever path follows.
        temp_requestType = requestType
        temp_shipments = Constants.totalInfoStatic.shipmentDestinationPoints
        temp_dispatch = dispatchRequests
        // Both the client location and its two coordinates must be non-null, or this throws before
        // anything is compared.
        val distance = LocationUtil.distance(
            Constants.lat,
            Constants.lng,
            dispatchRequests.clientLocation?.latitude!!,
            dispatchRequests.clientLocation?.longitude!!
        )
        // dataLiveData must already hold a value, and its driver setting threshold must be
        // non-null, or the call throws after the temp_ globals are already set.
        val value = dataLiveData.value!!
        // The comparison is strictly greater. A distance of exactly 100 against a setting of 100
        // takes the submit branch.
        if (distance > value.driverSetting?.distanceToSendingApproachedStatusMeters!!) {
            submitArrivalDialogDelivery.value = true
        } else {
            // The location sent is the same stored position used for the distance check, and true
            // is passed as the third SubmitArrivalRM argument.
            dispatchViewModel.arrivalByDriverRepository(
                headers = SomeUtils.header,
                body = SubmitArrivalRM(
                    dispatchRequests.deliveryPointId,
                    Location(Constants.lat, Constants.lng), true
                )
            )
        }
    }
}
