/*
 * Reads whether an app update is forced; a missing key means false.
 */
package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

data class UpdateModel(
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean = false,
)
