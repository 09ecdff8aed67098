/*
 * Gson model of one calendar day: a today flag, weekday, date and month title, plus that day's
 * shifts.
 */
package com.sollevan.zap.zapdriver.data.model.shift_model

import com.google.gson.annotations.SerializedName

/**
 * shifts starts as an empty list, not null.
 */
data class Dates(
    @SerializedName("isToday")
    var isToday: Boolean? = null,
    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("monthTitle")
    var monthTitle: String? = null,
    @SerializedName("shifts")
    var shifts: ArrayList<Shifts> = arrayListOf()
)
