package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BroadCastShiftSelectionRM(
    @SerializedName("dateId") val dateId: Int?,
    @SerializedName("fleetId") val fleetId: Int?,
    @SerializedName("polygonId") val polygonId: Int?,
    @SerializedName("timeSlotValue") val timeSlotValue: Int?,
    @SerializedName("extraHeadersFilter") val extraHeadersFilter: ArrayList<Int>?,
    @SerializedName("pageIndex") val pageIndex: Int?,
    @SerializedName("pageSize") val pageSize: Int?
)
