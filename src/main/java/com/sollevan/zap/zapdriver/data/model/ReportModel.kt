/*
 * Holds a delivery report as Gson maps it from JSON: a total count, per-outcome counts for
 * on-time, delayed, returned and canceled deliveries, and the dispatch requests themselves.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.sollevan.zap.zapdriver.domain.model.DispatchRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ReportModel(

    @Expose
    @SerializedName("totalCount")
    var totalCount: Int? = null,

    @Expose
    @SerializedName("countOfOnTimeDelivery")
    var countOfOnTimeDelivery: Int? = null,

    @Expose
    @SerializedName("countOfDelayedDelivery")
    var countOfDelayedDelivery: Int? = null,

    @Expose
    @SerializedName("countOfReturnedDelivery")
    var countOfReturnedDelivery: Int? = null,

    @Expose
    @SerializedName("countOfCanceledRequest")
    var countOfCanceledRequest: Int? = null,

    @Expose
    @SerializedName("dispatchRequests")
    var dispatchRequests: List<DispatchRequest>? = null

)
