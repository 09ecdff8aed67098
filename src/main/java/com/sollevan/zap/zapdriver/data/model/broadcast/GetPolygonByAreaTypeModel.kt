package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * A polygon offered for the chosen area types. Both fields default to null.
 */
data class GetPolygonByAreaTypeModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
)
