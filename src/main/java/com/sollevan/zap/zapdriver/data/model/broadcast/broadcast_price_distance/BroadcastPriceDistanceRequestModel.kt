/*
 * Carries a shift id and a date string; default Gson output drops either one left at its null
 * default.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance

import com.google.gson.annotations.SerializedName

data class BroadcastPriceDistanceRequestModel(
    @SerializedName("shiftId")
    val shiftId: Int? = null,
    @SerializedName("date")
    val date: String? = null,
)
