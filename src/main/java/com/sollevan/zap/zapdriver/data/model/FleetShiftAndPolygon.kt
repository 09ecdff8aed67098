package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * The fleet's weekly shifts and its polygon. Both fields default to null, so a null fleetShifts
 * means nothing has been loaded yet.
 */
data class FleetShiftAndPolygon(
    @SerializedName("fleetShifts")
    val fleetShifts: List<FleetShiftsItem?>? = null,
    @SerializedName("polygonTitle")
    val polygonTitle: String? = null,
)
