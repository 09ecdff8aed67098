/*
 * Holds one dispatch request's details as Gson reads them from JSON. Each property maps to the
 * JSON key named in its @SerializedName, and the nested objects (client, store, driver, invoice,
 * priceOrder, items) are filled into their own model types. Time values are kept as the strings
 * received rather than parsed.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.Driver
import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.Invoice
import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.Item
import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.PriceOrder
import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.Store
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DispatchDetails(
    @SerializedName("pickupTimeStr") @Expose
    var pickupTimeStr: String? = null,
    @SerializedName("deliveryDeadLineTimeStr") @Expose
    var deliveryDeadLineTimeStr: String? = null,
    @SerializedName("redirectCode") @Expose
    var redirectCode: String? = null,
    @SerializedName("requestReferenceCode") @Expose
    var requestReferenceCode: String? = null,
    @SerializedName("parcelReferenceCode") @Expose
    var parcelReferenceCode: String? = null,
    @SerializedName("courierRequestTypeId") @Expose
    var courierRequestTypeId: Int? = null,
    @SerializedName("courierRequestTypeTitle") @Expose
    var courierRequestTypeTitle: String? = null,
    @SerializedName("parcelTypeId") @Expose
    var parcelTypeId: Int? = null,
    @SerializedName("parcelTypeTitle") @Expose
    var parcelTypeTitle: String? = null,
    @SerializedName("arrivalTimeToPickupPointStr") @Expose
    var arrivalTimeToPickupPointStr: String? = null,
    @SerializedName("dispatchRequestId") @Expose
    var dispatchRequestId: Int? = null,
    @SerializedName("itemsCount") @Expose
    var itemsCount: Int? = null,
    @SerializedName("fleetId") @Expose
    var fleetId: Int? = null,
    @SerializedName("client") @Expose
    var client: Client? = null,
    @SerializedName("store") @Expose
    var store: Store? = null,
    @SerializedName("driver") @Expose
    var driver: Driver? = null,
    @SerializedName("invoice") @Expose
    var invoice: Invoice? = null,
    @SerializedName("items") @Expose
    var items: List<Item>? = null,
    @SerializedName("priceOrder") @Expose
    var priceOrder: PriceOrder? = null
)
