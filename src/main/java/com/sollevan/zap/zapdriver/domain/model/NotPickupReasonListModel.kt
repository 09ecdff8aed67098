/*
 * Holds one reason entry that Gson reads from JSON, each property taking the key named in its
 * SerializedName annotation; all fields are nullable and default to null, so keys missing from the
 * payload stay null.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The property isActive holds the value of the "onlyForOperationStaff" key, since Gson matches the
 * annotation, not the property name.
 */
data class NotPickupReasonListModel (

    @SerializedName("unsuccessfulOperationId"       ) val unsuccessfulOperationId       : Int?     = null,
    @SerializedName("name"                          ) val name                          : String?  = null,
    @SerializedName("parentId"                      ) val parentId                      : Int?     = null,
    @SerializedName("operationTypeId"               ) val operationTypeId               : Int?     = null,
    @SerializedName("id"                            ) val id                            : Int?     = null,
    @SerializedName("unsuccessfulOperationReasonId" ) val unsuccessfulOperationReasonId : Int?     = null,
    @SerializedName("title"                         ) val title                         : String?  = null,
    @SerializedName("onlyForOperationStaff"         ) val isActive         : Boolean?   = null
)
