/*
 * Holds one shift configuration read through Gson, with its start and end times kept as unparsed
 * strings.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.ui.theme.grey4
import com.google.gson.annotations.SerializedName

/**
 * Color has no serialized key, is mutable, and starts as grey4.
 */
data class ShiftConfigurationItem(
    @SerializedName("fleetShiftId")
    val fleetShiftId: Int? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("shiftConfigurationId")
    val shiftConfigurationId: Int? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    var color: Color = grey4
)
