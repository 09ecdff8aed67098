/*
 * Carries an Iban and BirthDate, with JSON keys that keep their capitalized names.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class AddIbanModel(
    @SerializedName("Iban")
    val Iban: String? = null,

    @SerializedName("BirthDate")
    var BirthDate: String? = null,
)
