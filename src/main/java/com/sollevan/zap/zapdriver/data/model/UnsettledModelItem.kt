/*
 * Carries one unsettled dispatch request as Gson reads it from JSON with capitalized keys: client,
 * location, request type, parcel code and creation dates.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key absent from the JSON leaves that field
 * null. The creation date arrives as two prebuilt strings, one of them Persian.
 */
data class UnsettledModelItem(
    @SerializedName("CourierRequestTypeId")
    val courierRequestTypeId: Int? = null,
    @SerializedName("ClientName")
    val clientName: String? = null,
    @SerializedName("CourierRequestTypeTitle")
    val courierRequestTypeTitle: String? = null,
    @SerializedName("ClientLocation")
    val clientLocation: Location? = null,
    @SerializedName("DispatchRequestId")
    val dispatchRequestId: Int? = null,
    @SerializedName("ParcelReferenceCode")
    val parcelReferenceCode: Long? = null,
    @SerializedName("ClientAddress")
    val clientAddress: String? = null,
    @SerializedName("CreateDateStr")
    val createDateStr: String? = null,
    @SerializedName("CreateDatePersianStr")
    val createDatePersianStr: String? = null,
)
