/*
 * Gson model of one shift's pricing: base price, guarantee, a titled multiplier, and distance-band
 * lists for origin and destination.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key can still leave one of these fields null.
 */
data class BroadcastPriceDistanceByShiftIdModel (
    @SerializedName("shiftID")
    val shiftID: Long,
    @SerializedName("basePrice")
    val basePrice: Long,
    @SerializedName("guarantee")
    val guarantee: Long,
    @SerializedName("multiplicationAmount")
    val multiplicationAmount: Long,
    @SerializedName("multiplicationTitle")
    val multiplicationTitle: String,
    @SerializedName("originDistances")
    val originDistances: List<DistanceAndAmount>,
    @SerializedName("destinationDistances")
    val destinationDistances: List<DistanceAndAmount>
)
