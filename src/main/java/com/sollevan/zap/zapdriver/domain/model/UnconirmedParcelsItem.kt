/*
 * Gson-mapped pair of codes for one parcel; unlike PickedupParcelsItem, both are read-only val
 * properties.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

data class UnconirmedParcelsItem(
    @SerializedName("parcelReferenceCode")
    val parcelReferenceCode: Long? = null,
    @SerializedName("vendorParcelCode")
    val vendorParcelCode: String? = null
)
