/*
 * Gson model of a client's location, address, name and mobile; each field is nullable with a null
 * default, so keys missing from the JSON stay null.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("clientLocation")
    @Expose
    val clientLocation: Location? = null,

    @SerializedName("clientAddress")
    @Expose
    val clientAddress: String? = null,

    @SerializedName("clientName")
    @Expose
    val clientName: String? = null,

    @SerializedName("clientMobile")
    @Expose
    val clientMobile: String? = null
)
