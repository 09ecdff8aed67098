/*
 * Holds one Gson-parsed response that groups the driver's fleet, setting, return, pickup and
 * delivery dispatch requests, destination points and pickup costs.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.DriverSetting
import com.sollevan.zap.zapdriver.domain.model.Fleet
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave the three dispatch lists and
 * the points list empty and the rest null. pickupPayableCosts alone is read-only and null rather
 * than empty. The JSON key setting fills driverSetting.
 */
data class TotalInfoNewApiModel(
    @SerializedName("returnDispatchRequests")
    var returnDispatchRequests : ArrayList<DispatchRequestsItem> = arrayListOf(),
    @SerializedName("fleet")
    var fleet: Fleet? = null,
    @SerializedName("pickupDispatchRequests")
    var pickupDispatchRequests : ArrayList<DispatchRequestsItem> = arrayListOf(),
    @SerializedName("deliveryDispatchRequests")
    var deliveryDispatchRequests : ArrayList<DispatchRequestsItem> = arrayListOf(),
    @SerializedName("setting")
    var driverSetting: DriverSetting? = null,
    @SerializedName("shipmentDestinationPoints")
    var shipmentDestinationPoints: ArrayList<ShipmentDestinationPointsItem> = arrayListOf(),
    @SerializedName("pickupPayableCosts")
    val pickupPayableCosts: List<PickupPayableCostsItem>? = null,
)
