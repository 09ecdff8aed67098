/*
 * Maps a dispatch's driver name and mobile from JSON keys; both fields are private, nullable and
 * default to null.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Driver(
    @Expose
    @SerializedName("name")
    private val name: String? = null,

    @Expose
    @SerializedName("mobile")
    private val mobile: String? = null
)
