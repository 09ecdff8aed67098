package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * One week day of the fleet's shifts. weekDayId runs 0..6; keys missing from the JSON stay null.
 */
data class FleetShiftsItem(
    @SerializedName("weekDayId")
    val weekDayId: Int? = null,
    @SerializedName("isToday")
    val isToday: Boolean? = null,
    @SerializedName("shiftConfiguration")
    val shiftConfiguration: List<ShiftConfigurationItem>? = null,
)
