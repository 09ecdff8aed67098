/*
 * Holds an IBAN and its active flag; a missing flag stays null, not false.
 */
package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

data class CreateIbanResponse(

	@field:SerializedName("iban")
	val iban: String? = null,

	@field:SerializedName("isActive")
	val isActive: Boolean? = null
)
