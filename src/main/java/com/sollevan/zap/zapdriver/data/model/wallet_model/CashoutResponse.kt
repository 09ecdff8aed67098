/*
 * Holds a cashout's uniqueId and ibanOwner, each a nullable string read from JSON.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class CashoutResponse(
    @SerializedName("uniqueId")
    val uniqueId: String? = null,
    @SerializedName("ibanOwner")
    val ibanOwner: String? = null,
)
