package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName

/**
 * One filter tag of the broadcast header. isFilter, hasIcon and clicked are set by the app: the
 * filter tag itself has an icon, the area tags from the server have none unless the JSON says so.
 * clicked is mutable and tracks whether the tag is selected.
 */
data class GeoExtAreaHeadersItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    val isFilter: Boolean = false,
    @SerializedName("hasIcon")
    val hasIcon: Boolean? = isFilter,
    var clicked: Boolean = false,
    var extra: Boolean = false,
    val clickable: Boolean = true,
)
