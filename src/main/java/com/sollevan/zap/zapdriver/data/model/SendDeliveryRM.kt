/*
 * Bundles a parcel's reference code, a location and a delivery code into one request model.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.sollevan.zap.zapdriver.domain.model.Location
import java.math.BigInteger

/**
 * BigInteger lets the reference code exceed Long's range, and each field defaults to null.
 */
@StabilityInferred(parameters = 0)
data class SendDeliveryRM(

    val parcelReferenceCode: BigInteger? = null,

    val location: Location? = null,

    val deliveryCode: Int? = null

)
