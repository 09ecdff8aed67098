package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * The pickup reward of one shipment. Every field defaults to null, so keys missing from the JSON
 * stay null.
 */
data class PickupPayableCostsItem(
    @SerializedName("shipmentId")
    val shipmentId: Int? = null,
    @SerializedName("pickupPayableCost")
    val pickupPayableCost: Int? = null,
    @SerializedName("isFirstPickedUp")
    val isFirstPickedUp: Boolean? = null,
)
