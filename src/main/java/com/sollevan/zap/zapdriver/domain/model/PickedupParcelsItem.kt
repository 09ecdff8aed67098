/*
 * Gson-mapped pair of codes for one parcel; both are var, so they can be reassigned after parsing.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

data class PickedupParcelsItem(
    @SerializedName("parcelReferenceCode")
    var parcelReferenceCode: Long? = null,
    @SerializedName("vendorParcelCode")
    var vendorParcelCode: String? = null
)
