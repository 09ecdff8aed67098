/*
 * Holds one calendar header cell as Gson reads it from JSON.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so a missing key leaves that field null.
 */
data class CalendarHeadersItem(

	@field:SerializedName("dayWeekTitle")
	val dayWeekTitle: String? = null,

	@field:SerializedName("monthTitle")
	val monthTitle: String? = null,

	@field:SerializedName("dayNumber")
	val dayNumber: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
