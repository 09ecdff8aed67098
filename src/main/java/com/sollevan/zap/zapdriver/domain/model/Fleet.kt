/*
 * Holds one fleet vehicle record as Gson reads it from JSON: vehicle type, plate number, assigned
 * driver, customer, status, and two boolean flags.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills fleetId. Every parameter has a default, so Kotlin creates a no-argument
 * constructor, and keys missing from the JSON stay null or false.
 */
data class Fleet(
    @SerializedName("vehicleTypeTitle")
    val vehicleTypeTitle: String? = null,
    @SerializedName("vehicleTypeId")
    val vehicleTypeId: Int? = null,
    @SerializedName("isDeactivate")
    val isDeactivate: Boolean=false,
    @SerializedName("driverId")
    val driverId: Int? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("statusTitle")
    val statusTitle: String? = null,
    @SerializedName("customerId")
    val customerId: Int? =null,
    @SerializedName("driverName")
    val driverName: String? = null,
    @SerializedName("id")
    val fleetId: Int? = null,
    @SerializedName("plateNumber")
    val plateNumber: String? = null,
    @SerializedName("isAllowToViewShift")
    val isAllowToViewShift:Boolean = false,
)
