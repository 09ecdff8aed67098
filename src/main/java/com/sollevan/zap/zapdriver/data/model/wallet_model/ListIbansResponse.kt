/*
 * Gson-mapped entry holding an IBAN string and its active flag, both nullable.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class ListIbansResponse(
    @SerializedName("iban")
    val iban: String?=null,

    @SerializedName("isActive")
    val isActive: Boolean?=null,
)
