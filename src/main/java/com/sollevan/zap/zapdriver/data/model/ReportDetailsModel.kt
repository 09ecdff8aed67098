/*
 * Holds the details of one parcel report as Gson reads them from JSON: store, client, request
 * type, point status ids, preformatted time strings and a price order. Each property's JSON key is
 * set by its @SerializedName. Every property also carries @Expose, so it stays in the mapping even
 * when Gson is built to skip fields that lack that annotation.
 */
package com.sollevan.zap.zapdriver.data.model

import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.domain.model.dispatch_detail.PriceOrder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can call it, and any key missing from the JSON keeps its default value. That default is null for
 * every property except deliveryShipmentDestinationPointStatusId, which is a non-null Int that
 * falls back to 0. The time properties are plain strings and are not parsed here. Because the
 * properties are vars, an instance can change after parsing, and that also changes its equals and
 * hashCode results.
 */
data class ReportDetailsModel(
    @SerializedName("id") @Expose var id: Int? = null,
    @SerializedName("storeId") @Expose var storeId: Int? = null,
    @SerializedName("storeAddress") @Expose var storeAddress: String? = null,
    @SerializedName("storeTitle") @Expose var storeTitle: String? = null,
    @SerializedName("storeLocation") @Expose var storeLocation: Location? = null,
    @SerializedName("parcelReferenceCode") @Expose var parcelReferenceCode: Long? = null,
    @SerializedName("vendorParcelCode") @Expose var vendorParcelCode: String? = null,
    @SerializedName("courierRequestTypeId") @Expose var courierRequestTypeId: Int? = null,
    @SerializedName("courierRequestTypeTitle") @Expose var courierRequestTypeTitle: String? = null,
    @SerializedName("pickupShipmentDestinationPointStatusId") @Expose var pickupShipmentDestinationPointStatusId: Int? = null,
    @SerializedName("deliveryShipmentDestinationPointStatusId") @Expose var deliveryShipmentDestinationPointStatusId: Int = 0,
    @SerializedName("clientAddress") @Expose var clientAddress: String? = null,
    @SerializedName("clientLocation") @Expose var clientLocation: Location? = null,
    @SerializedName("createDateStr") @Expose var createDateStr: String? = null,
    @SerializedName("createDatePersianStr") @Expose var createDatePersianStr: String? = null,
    @SerializedName("assignedTimePersianStr") @Expose var assignedTimePersianStr: String? = null,
    @SerializedName("pickUpEstimatedTimePersianStr") @Expose var pickUpEstimatedTimePersianStr: String? = null,
    @SerializedName("pickUpActualTimePersianStr") @Expose var pickUpActualTimePersianStr: String? = null,
    @SerializedName("deliveryEstimatedTimePersianStr") @Expose var deliveryEstimatedTimePersianStr: String? = null,
    @SerializedName("deliveryActualTimePersianStr") @Expose var deliveryActualTimePersianStr: String? = null,
    @SerializedName("notPickUpRequestTimePersianStr") @Expose var notPickUpRequestTimePersianStr: String? = null,
    @SerializedName("cancelTimePersianStr") @Expose var cancelTimePersianStr: String? = null,
    @SerializedName("returnRequestTimePersianStr") @Expose var returnRequestTimePersianStr: String? = null,
    @SerializedName("returnConfirmationTimePersianStr") @Expose var returnConfirmationTimePersianStr: String? = null,
    @SerializedName("priceOrder") @Expose var priceOrder: PriceOrder? = null,

    )
