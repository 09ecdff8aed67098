/*
 * Carries parcel reference codes as BigInteger, plus an optional pickup location.
 */
package com.sollevan.zap.zapdriver.data.model

import java.math.BigInteger

data class SubmitPickupRM(

    var parcelReferenceCodes: List<BigInteger>? = null,

    var location: com.sollevan.zap.zapdriver.domain.model.Location? = null,

)
