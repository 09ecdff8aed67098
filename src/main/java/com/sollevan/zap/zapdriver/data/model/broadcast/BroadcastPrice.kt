/*
 * Maps one shift's pricing JSON, keyed by shiftId: base price, guarantee, a multiplication amount
 * and title, and lists of origin and destination distances.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; destinationDistances also admits null items inside the list, unlike
 * originDistances, so each of its entries needs a null check.
 */
data class BroadcastPrice (

    @SerializedName("multiplicationAmount")
    val multiplicationAmount: Int? = null,
    @SerializedName("shiftId")
    val shiftId: Int? = null,
    @SerializedName("multiplicationTitle")
    val multiplicationTitle: String? = null,
    @SerializedName("originDistances")
    val originDistances: List<OriginDistancesItem>? = null,
    @SerializedName("guarantee")
    val guarantee: Int? = null,
    @SerializedName("destinationDistances")
    val destinationDistances: List<DestinationDistancesItem?>? = null,
    @SerializedName("basePrice")
    val basePrice: Int? = null
)
