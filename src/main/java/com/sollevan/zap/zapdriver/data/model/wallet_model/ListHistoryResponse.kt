/*
 * Gson-mapped page of history entries; missing paging counters stay null, while a missing result
 * keeps the default empty list.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class ListHistoryResponse(
    @SerializedName("totalCount")
    var totalCount: Int?=null,
    @SerializedName("pageSize")
    var pageSize: Int?=null,
    @SerializedName("currentPage")
    var currentPage: Int?=null,
    @SerializedName("totalPages")
    var totalPages: Int?=null,
    @SerializedName("result")
    var result: ArrayList<HistoryResponse> = ArrayList(),
)
