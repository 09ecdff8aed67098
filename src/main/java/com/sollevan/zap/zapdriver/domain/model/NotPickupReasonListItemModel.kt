/*
 * Holds one not-pickup reason entry as Gson reads it from JSON: ids, name, title, description and
 * an active flag.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing keys stay null.
 */
data class NotPickupReasonListItemModel(
    @SerializedName("unsuccessfulOperationId")
    val unsuccessfulOperationId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
)
