/*
 * Carries the JSON body of a broadcast shift query: date, fleet, polygon, time-slot and
 * extra-header filters plus page index and size, each mapped through its @SerializedName key.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field defaults to null, so callers set only the filters they need; with Gson's default
 * settings, null fields are left out of the written JSON.
 */
data class BroadCastShiftSelectionRM(
    @SerializedName("dateId") val dateId: Int? = null,
    @SerializedName("fleetId") val fleetId: Int? = null,
    @SerializedName("polygonId") val polygonId: Int? = null,
    @SerializedName("timeSlotValue") val timeSlotValue: Int? = null,
    @SerializedName("extraHeadersFilter") val extraHeadersFilter: ArrayList<Int>? = null,
    @SerializedName("pageIndex") val pageIndex: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null
)
