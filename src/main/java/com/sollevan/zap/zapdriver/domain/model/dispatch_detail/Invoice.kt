/*
 * Carries a dispatch invoice's deliveryCost, claimedValue and codAmount as nullable Ints bound to
 * same-named JSON keys; each stays null when its key is absent.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Invoice(
    @Expose
    @SerializedName("deliveryCost")
    var deliveryCost: Int? = null,

    @Expose
    @SerializedName("claimedValue")
    var claimedValue: Int? = null,

    @Expose
    @SerializedName("codAmount")
    var codAmount: Int? = null

)
