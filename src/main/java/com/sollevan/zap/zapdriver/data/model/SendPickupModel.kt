/*
 * Carries a pickup result as two lists, picked-up and unconfirmed parcels; each list and its items
 * may be null.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.PickedupParcelsItem
import com.sollevan.zap.zapdriver.domain.model.UnconirmedParcelsItem
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the second list under the key unconfirmedParcels rather than the property
 * name.
 */
data class SendPickupModel(
    @SerializedName("pickedupParcels")
    var pickedupParcels: List<PickedupParcelsItem?>? = null,
    @SerializedName("unconfirmedParcels")
    var unconirmedParcels: List<UnconirmedParcelsItem?>? = null

)
