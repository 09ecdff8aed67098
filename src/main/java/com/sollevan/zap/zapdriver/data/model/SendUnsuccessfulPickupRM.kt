/*
 * Describes a failed pickup: which parcel, the failure reason id and where it happened, all
 * optional.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * BigInteger lets a parcel reference code go beyond the range of Long.
 */
data class SendUnsuccessfulPickupRM(
    @SerializedName("parcelReferenceCode")
    val parcelReferenceCode: BigInteger? = null,
    @SerializedName("operationFailureReasonId")
    val operationFailureReasonId: Int? = null,
    @SerializedName("location")
    val location: Location? = null
)
