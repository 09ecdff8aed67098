/*
 * Holds driver timing and distance settings decoded from JSON. Each property is bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property does not change the wire format. All names
 * but distanceRestrictionFromPoint carry their unit: seconds, minutes, meters or km/h.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use; keys
 * missing from the JSON then stay null, and callers must handle that. The exception is
 * sendLocationPeriodSeconds, the only non-null property, which falls back to 5.
 */
data class DriverSetting(
    @SerializedName("minimumTimeOfSendingLocationSeconds")
    var minimumTimeOfSendingLocationSeconds: Int? = null,
    @SerializedName("getCurrentFleetTotalInfoPeriodSeconds")
    var getCurrentFleetTotalInfoPeriodSeconds: Int? = null,
    @SerializedName("sendLocationDisplacementMeters")
    var sendLocationDisplacementMeters: Int? = null,
    @SerializedName("distanceToSendingApproachedStatusMeters")
    var distanceToSendingApproachedStatusMeters: Int? = null,
    @SerializedName("distanceRestrictionFromPoint")
    var distanceRestrictionFromPoint: Int? = null,
    @SerializedName("sendingLocationPeriodForMovingFleetSeconds")
    var sendingLocationPeriodForMovingFleetSeconds: Int? = null,
    @SerializedName("locationApiCallingPeriodSeconds")
    var locationApiCallingPeriodSeconds: Int? = null,
    @SerializedName("minimumWatingTimeForSubmittingDraftRequestMinutes")
    var minimumWatingTimeForSubmittingDraftRequestMinutes: Int? = null,
    @SerializedName("gpsAccuracyMeters")
    var gpsAccuracyMeters: Int? = null,
    @SerializedName("sendLocationPeriodSeconds")
    var sendLocationPeriodSeconds: Int = 5,
    @SerializedName("minimumSpeedForMovingFleetKmh")
    var minimumSpeedForMovingFleetKmh: Int? = null
)
