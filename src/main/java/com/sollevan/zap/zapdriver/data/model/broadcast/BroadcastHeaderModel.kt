/*
 * Holds the header lists read from JSON: calendar headers, plus geographic-area and extension
 * headers that share the GeoExtAreaHeadersItem type.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A list absent from the JSON stays null, not empty.
 */
data class BroadcastHeaderModel (
    @SerializedName("calendarHeaders") val calendarHeaders: List<CalendarHeadersItem>? = null,
    @SerializedName("geoAreaHeaders") val geoAreaHeaders: ArrayList<GeoExtAreaHeadersItem>? = null,
    @SerializedName("extHeaders") val extHeaders: List<GeoExtAreaHeadersItem>? = null
)
