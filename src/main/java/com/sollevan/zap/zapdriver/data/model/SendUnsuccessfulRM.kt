/*
 * Reports a failed parcel operation: the parcel's reference code, the reason id and the driver's
 * location, each serialized by Gson under its annotated key.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class SendUnsuccessfulRM(
    @SerializedName("parcelReferenceCode")
    val parcelReferenceCode: BigInteger? = null,
    @SerializedName("unsuccessfulOperationReasonId")
    val unsuccessfulOperationReasonId: Int? = null,
    @SerializedName("driverLocation")
    val driverLocation: Location? = null
)
