package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * One reason for an unsuccessful operation. Both fields default to null, so ReasonListModelItem()
 * stands for an empty list entry.
 */
data class ReasonListModelItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
)
