/*
 * Holds one dispatch record that Gson reads from or writes to JSON, with each property mapped to
 * its JSON key by @SerializedName.
 */
package com.sollevan.zap.zapdriver.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DispatchRequest(

    @Expose
    @SerializedName("id")
    var id: String? = null,


    @Expose
    @SerializedName("shipmentDestinationPointStatusId")
    val shipmentDestinationPointStatusId: Int? = null,

    @Expose
    @SerializedName("shipmentDestinationPointStatusTitle")
    val shipmentDestinationPointStatusTitle: String? = null,


    @Expose
    @SerializedName("parcelReferenceCode")
    val parcelReferenceCode: Long? = null,

    @Expose
    @SerializedName("vendorParcelCode")
    val vendorParcelCode: String? = null,


    @Expose
    @SerializedName("courierRequestTypeId")
    val courierRequestTypeId: Int? = null,

    @Expose
    @SerializedName("courierRequestTypeTitle")
    val courierRequestTypeTitle: String? = null,


    @Expose
    @SerializedName("clientAddress")
    val clientAddress: String? = null,


    @Expose
    @SerializedName("deliveryDeadLineTimePersian")
    val deliveryDeadLineTimePersian: String? = null,

    @Expose
    @SerializedName("shipmentDestinationPointUpdateDatePersianStr")
    val shipmentDestinationPointUpdateDatePersianStr: String? = null,


    @Expose
    @SerializedName("isExclusiveDelivery")
    val isExclusiveDelivery: Boolean? = null,

    @Expose
    @SerializedName("isNightly")
    var isNightly: Boolean? = null

)
