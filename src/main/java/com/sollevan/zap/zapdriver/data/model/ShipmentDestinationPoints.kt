/*
 * Holds one destination point of a shipment, which Gson reads and writes through the
 * @SerializedName keys: its location, status, sequence number, distance and time estimates, and
 * the ids of the dispatch requests it serves.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson uses.
 * Keys missing from the JSON therefore keep these defaults, while an explicit JSON null stores
 * null, even in the non-null dispatchRequestIds, since Gson sets fields by reflection.
 */
data class ShipmentDestinationPoints(

    @SerializedName("shipmentDestinationPointId")
    var shipmentDestinationPointId: Int? = 0,
    @SerializedName("operationTypeId")
    var operationTypeId: Int? = 0,
    @SerializedName("statusId")
    var statusId: Int? = 0,
    @SerializedName("statusTitle")
    var statusTitle: String? = "",
    @SerializedName("location")
    var location: Location? = Location(),
    @SerializedName("isVendorLocation")
    var isVendorLocation: Boolean? = false,
    @SerializedName("sequenceNumber")
    var sequenceNumber: Int? = 0,
    @SerializedName("displacementMeter")
    var displacementMeter: Int? = 0,
    @SerializedName("distanceMeter")
    var distanceMeter: Int? = 0,
    @SerializedName("estimatedDurationSeconds")
    var estimatedDurationSeconds: Int? = 0,
    @SerializedName("estimatedOperationTimeSeconds")
    var estimatedOperationTimeSeconds: Int? = 0,
    @SerializedName("dispatchRequestIds")
    var dispatchRequestIds: ArrayList<Int> = arrayListOf(),
    @SerializedName("estimatedArrivalTime")
    var estimatedArrivalTime: Double? = 0.0,
    @SerializedName("createDatePersian")
    var createDatePersian: Double? = 0.0,
    @SerializedName("remainedToEstimatedTimeSeconds")
    var remainedToEstimatedTimeSeconds: Double? = 0.0,
    @SerializedName("estimatedArrivalTimeStr")
    var estimatedArrivalTimeStr: String? = "",
    @SerializedName("createDatePersianStr")
    var createDatePersianStr: String? = "",

    )
