/*
 * Holds one order's price breakdown as a Gson-mapped record, with each property bound to the JSON
 * key of the same name.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null; check for null before doing arithmetic on the Int amounts.
 */
data class PriceOrder(
    @Expose
    @SerializedName("parcelReferenceCode")
    var parcelReferenceCode: Long? = null,
    @Expose
    @SerializedName("orderCode")
    var orderCode: String? = null,
    @Expose
    @SerializedName("orderClientName")
    var orderClientName: String? = null,
    @Expose
    @SerializedName("basePrice")
    var basePrice: Int? = null,
    @Expose
    @SerializedName("distanceMeter")
    var distanceMeter: Int? = null,
    @Expose
    @SerializedName("distanceIncome")
    var distanceIncome: Int? = null,
    @Expose
    @SerializedName("totalOrderIncome")
    var totalOrderIncome: Int? = null,
    @Expose
    @SerializedName("parametersIncome")
    var parametersIncome: List<ParametersIncome>? = null
)
