/*
 * Describes a client by location, address, name and mobile number, all mutable and nullable.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Client(

	@Expose
	@SerializedName("location")
	var location: Location? = null,

	@Expose
	@SerializedName("address")
	var address: String? = null,

	@Expose
	@SerializedName("name")
	var name: String? = null,

	@Expose
	@SerializedName("mobile")
	var mobile: String? = null
)
