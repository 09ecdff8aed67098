/*
 * Gson-mapped wallet status with all fields nullable; only verified is a var, so callers can
 * change it after parsing.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class WalletInfoModel(
    @SerializedName("customerId")
    val customerId: Int? = null,
    @SerializedName("verified")
    var verified: Boolean? = null,
    @SerializedName("ibanActive")
    val ibanActive: Boolean? = null,
)
