/*
 * Reports arrival at one shipment destination point, with a location and a flag for whether the
 * driver registered it.
 */
package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

data class SubmitArrivalRM(

	@SerializedName("shipmentDestinationPointId")
	val shipmentDestinationPointId: Int? = null,

	@SerializedName("location")
	val location: com.sollevan.zap.zapdriver.domain.model.Location? = null,

	@SerializedName("registeredByDriver")
	val registeredByDriver: Boolean? = null
)
