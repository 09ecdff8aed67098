/*
 * Wraps one page of broadcast shift slots together with the server's paging counts.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * The paging numbers are nullable, but result has no default. It is a var, so the list can be
 * replaced after parsing.
 */
data class BroadcastShiftSelectionModel(
    @SerializedName("currentPage")
    val currentPage: Int? = null,

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("pageSize")
    val pageSize: Int? = null,

    @SerializedName("totalCount")
    val totalCount: Int? = null,

    @SerializedName("result")
    var result: List<BroadcastResponsesItem>
)
