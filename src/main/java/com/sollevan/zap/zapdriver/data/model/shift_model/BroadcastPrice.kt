/*
 * Nullable, mutable Gson model of a shift's pricing, shaped like
 * BroadcastPriceDistanceByShiftIdModel, but with nullable origin and destination lists of nullable
 * items, plus arrival-time bounds.
 */
package com.sollevan.zap.zapdriver.data.model.shift_model

import com.sollevan.zap.zapdriver.data.model.broadcast.DestinationDistancesItem
import com.sollevan.zap.zapdriver.data.model.broadcast.OriginDistancesItem
import com.google.gson.annotations.SerializedName

/**
 * The title maps the capitalized key MultiplicationTitle, and the arrival-time fields have no
 * annotation, so Gson matches their property names.
 */
data class BroadcastPrice(
    @SerializedName("shiftId")
    var shiftId: Int? = null,
    @SerializedName("basePrice")
    var basePrice: Long? = null,
    @SerializedName("guarantee")
    var guarantee: Long? = null,
    @SerializedName("multiplicationAmount")
    var multiplicationAmount: Long? = null,
    @SerializedName("MultiplicationTitle")
    var multiplicationTitle: String? = null,
    @SerializedName("destinationDistances")
    val destinationDistances: List<DestinationDistancesItem?>? = null,
    @SerializedName("originDistances")
    val originDistances: List<OriginDistancesItem?>? = null,
    val minEstimatedArrivalTime: String? = null,
    val maxEstimatedArrivalTime: String? = null,
)
