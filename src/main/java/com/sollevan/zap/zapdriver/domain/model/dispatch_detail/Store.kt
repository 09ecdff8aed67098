/*
 * Describes a store as a Gson-mapped record, with each property bound to the same-named JSON key
 * and its position held in a nested Location.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys missing from the JSON stay null and deserialization does not
 * fail.
 */
data class Store(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("location")
    var location: Location? = null,
    @Expose
    @SerializedName("address")
    var address: String? = null,
    @Expose
    @SerializedName("responsibleName")
    var responsibleName: String? = null,
    @Expose
    @SerializedName("responsibleMobile")
    var responsibleMobile: String? = null
)
