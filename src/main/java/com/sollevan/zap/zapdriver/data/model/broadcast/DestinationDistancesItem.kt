package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * One distance band of the broadcast price and the amount paid for it. Every field defaults to
 * null.
 */
data class DestinationDistancesItem(
    @SerializedName("fromDistance")
    val fromDistance: Int? = null,
    @SerializedName("toDistance")
    val toDistance: Int? = null,
    @SerializedName("amount")
    val amount: Int? = null,
)
