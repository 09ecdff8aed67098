/*
 * Pairs an amount with a distance range bounded by fromDistance and toDistance, as parsed by Gson.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance

import com.google.gson.annotations.SerializedName

data class DistanceAndAmount (
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("fromDistance")
    val fromDistance: Long,
    @SerializedName("toDistance")
    val toDistance: Long
)
