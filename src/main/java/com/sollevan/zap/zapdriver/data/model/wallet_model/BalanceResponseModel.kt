/*
 * Holds balance and availableBalance as strings, both null unless the JSON supplies them.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class BalanceResponseModel(

    @SerializedName("balance")
    val balance: String? = null,

    @SerializedName("availableBalance")
    val availableBalance: String? = null,
)
