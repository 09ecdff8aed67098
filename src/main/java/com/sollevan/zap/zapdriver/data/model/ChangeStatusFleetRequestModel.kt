package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a fleet status id with a latitude and longitude; every field is nullable and defaults to
 * null.
 */
data class ChangeStatusFleetRequestModel(

	@field:SerializedName("fleetStatusId")
	val fleetStatusId: Int? = null,

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null
)
