/*
 * Carries one dispatch-request search result that Gson maps from the JSON keys named in
 * @SerializedName.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.CourierRequest
import com.google.gson.annotations.SerializedName

/**
 * Only dispatchRequestId is a var, so it alone can be reassigned after construction; any absent
 * key stays null.
 */
data class DispatchRequestSearchModel(
    @SerializedName("parcelStatusId") val parcelStatusId: Int? = null,
    @SerializedName("dispatchRequestId") var dispatchRequestId: Int? = null,
    @SerializedName("parcelReferenceCode") val parcelReferenceCode: Long? = null,
    @SerializedName("courierRequest") val courierRequest: CourierRequest? = null,
    @SerializedName("vendorParcelCode") val vendorParcelCode: String? = null,
)
