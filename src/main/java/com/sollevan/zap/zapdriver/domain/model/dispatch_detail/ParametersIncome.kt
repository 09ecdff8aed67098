/*
 * Pairs a parameter type, given by id and title, with its parameterIncome value; all three fields
 * are nullable and read from same-named JSON keys.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParametersIncome(
    @Expose
    @SerializedName("parameterTypeId")
    var parameterTypeId: Int? = null,

    @Expose
    @SerializedName("parameterTypeTitle")
    var parameterTypeTitle: String? = null,

    @Expose
    @SerializedName("parameterIncome")
    var parameterIncome: Int? = null
)
