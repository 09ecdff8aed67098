/*
 * Gson model of a courier request, carrying store details, client details, the request type and a
 * reference code. Every field is nullable and defaults to null. Both locations use the same
 * Location type as ClientInfo's clientLocation.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

data class CourierRequest(
    @SerializedName("storeTitle")
    val storeTitle: String? = null,
    @SerializedName("clientName")
    val clientName: String? = null,
    @SerializedName("courierRequestTypeId")
    val courierRequestTypeId: Int? = null,
    @SerializedName("clintMobile")
    val clintMobile: String? = null,
    @SerializedName("storeResponsibleName")
    val storeResponsibleName: String? = null,
    @SerializedName("vendorRedirectCode")
    val vendorRedirectCode: String? = null,
    @SerializedName("clientAddress")
    val clientAddress: String? = null,
    @SerializedName("storeLocation")
    val storeLocation: Location? = null,
    @SerializedName("storeAddress")
    val storeAddress: String? = null,
    @SerializedName("storeResponsibleMobile")
    val storeResponsibleMobile: String? = null,
    @SerializedName("courierRequestTypeTitle")
    val courierRequestTypeTitle: String? = null,
    @SerializedName("storePhone")
    val storePhone: String? = null,
    @SerializedName("referenceCode")
    val referenceCode: Long? = null,
    @SerializedName("clientLocation")
    val clientLocation: Location? = null
)
