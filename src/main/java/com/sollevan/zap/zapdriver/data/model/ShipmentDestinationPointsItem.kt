/*
 * Describes one destination point of a shipment as Gson reads it from JSON: its route order,
 * status, timing estimates, distances, location and vendor flag.
 */
package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

data class ShipmentDestinationPointsItem(
    @SerializedName("operationTypeId")
    val operationTypeId: Int? = null,
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int? = null,
    @SerializedName("estimatedDurationSeconds")
    val estimatedDurationSeconds: Int? = null,
    @SerializedName("estimatedArrivalTimeStr")
    val estimatedArrivalTimeStr: String? = null,
    @SerializedName("statusTitle")
    val statusTitle: String? = null,
    @SerializedName("estimatedOperationTimeSeconds")
    val estimatedOperationTimeSeconds: Int? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("createDatePersianStr")
    val createDatePersianStr: String? = null,
    @SerializedName("shipmentId")
    val shipmentId: Int? = null,
    @SerializedName("isVendorLocation")
    val isVendorLocation: Boolean? = null,
    @SerializedName("distanceMeter")
    val distanceMeter: Int? = null,
    @SerializedName("location")
    val location: com.sollevan.zap.zapdriver.domain.model.Location? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("displacementMeter")
    val displacementMeter: Int? = null,
)
