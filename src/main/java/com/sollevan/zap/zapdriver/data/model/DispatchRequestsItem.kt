/*
 * Carries one dispatch request decoded from JSON by Gson. Each property is filled from the key
 * named in its SerializedName annotation, with two Location values for the store and the client.
 * Every server field is nullable, so a consumer must handle null for any key the payload omits or
 * sends as null. Because every constructor parameter has a default, Kotlin emits a no-argument
 * constructor that Gson can use, so the declared defaults remain when a key is absent from the
 * JSON.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.runtime.Immutable
import com.sollevan.zap.zapdriver.domain.model.Location
import com.google.gson.annotations.SerializedName
import java.math.BigInteger
import java.util.UUID

/**
 * The two time strings default to "0:0" only when their key is missing, because an explicit JSON
 * null still overwrites them with null. Unless the payload carries an idLazyColumn key, each new
 * instance gets a fresh random UUID there. Two items parsed from identical payloads are therefore
 * unequal under the generated equals and hashCode, while copy passes the current value along and
 * keeps the same key. parcelReferenceCode is a BigInteger, so it accepts JSON numbers beyond the
 * Long range that limits shipmentNumber.
 */
@Immutable
data class DispatchRequestsItem(
    @SerializedName("pickupPointEstimatedArrivalTimeStr")
    var pickupPointEstimatedArrivalTimeStr: String? = null,
    @SerializedName("statusTitle")
    var statusTitle: String? = null,
    @SerializedName("deliveryStartTimeStr")
    var deliveryStartTimeStr: String? = "0:0",
    @SerializedName("deliveryDeadLineTimeStr")
    var deliveryDeadLineTimeStr: String? = "0:0",
    @SerializedName("courierRequestTypeId")
    var courierRequestTypeId: Int? = null,
    @SerializedName("isStorePickupPoint")
    var isStorePickupPoint: Int? = null,
    @SerializedName("vendorId")
    var vendorId: Int? = null,
    @SerializedName("parcelReferenceCode")
    var parcelReferenceCode: BigInteger? = null,
    @SerializedName("deliveryPointId")
    var deliveryPointId: Int? = null,
    @SerializedName("cityId")
    var cityId: Int? = null,
    @SerializedName("clientAddress")
    var clientAddress: String? = null,
    @SerializedName("pickupEstimatedOperationTimeSeconds")
    var pickupEstimatedOperationTimeSeconds: Int? = null,
    @SerializedName("storeLocation")
    var storeLocation: Location? = null,
    @SerializedName("courierRequestTypeTitle")
    var courierRequestTypeTitle: String? = null,
    @SerializedName("polygonTitle")
    var polygonTitle: String? = null,
    @SerializedName("remainedTimeToAutomaticConfirmSeconds")
    var remainedTimeToAutomaticConfirmSeconds: Int? = null,
    @SerializedName("pickupPointSequenceNumber")
    var pickupPointSequenceNumber: Int? = null,
    @SerializedName("isWaitingForSupport")
    var isWaitingForSupport: Boolean? = null,
    @SerializedName("isConfirmed")
    var isConfirmed: Boolean? = null,
    @SerializedName("pickupPointId")
    var pickupPointId: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("responsibleName")
    var responsibleName: String? = null,
    @SerializedName("cityTitle")
    var cityTitle: String? = null,
    @SerializedName("shipmentNumber")
    var shipmentNumber: Long? = null,
    @SerializedName("remainedToEstimatedTimeSeconds")
    var remainedToEstimatedTimeSeconds: Int? = null,
    @SerializedName("shipmentStatusTitle")
    var shipmentStatusTitle: String? = null,
    @SerializedName("deliveryEstimatedOperationTimeSeconds")
    var deliveryEstimatedOperationTimeSeconds: Int? = null,
    @SerializedName("storeTitle")
    var storeTitle: String? = null,
    @SerializedName("storeId")
    var storeId: Int? = null,
    @SerializedName("shipmentStatusId")
    var shipmentStatusId: Int? = null,
    @SerializedName("statusId")
    var statusId: Int? = null,
    @SerializedName("storeAddress")
    var storeAddress: String? = null,
    @SerializedName("shipmentId")
    var shipmentId: Int? = null,
    @SerializedName("polygonId")
    var polygonId: Int? = null,
    @SerializedName("parcelInvoiceStatusId")
    var parcelInvoiceStatusId: Int? = null,
    @SerializedName("deliveryPointSequenceNumber")
    var deliveryPointSequenceNumber: Int? = null,
    @SerializedName("responsibleMobile")
    var responsibleMobile: String? = null,
    @SerializedName("deliveryEstimatedDurationSeconds")
    var deliveryEstimatedDurationSeconds: Int? = null,
    @SerializedName("vendorParcelCode")
    var vendorParcelCode: String? = null,
    @SerializedName("pickupEstimatedDurationSeconds")
    var pickupEstimatedDurationSeconds: Int? = null,
    @SerializedName("clientLocation")
    var clientLocation: Location? = null,
    @SerializedName("deliveryPointEstimatedArrivalTimeStr")
    var deliveryPointEstimatedArrivalTimeStr: String? = null,
    @SerializedName("isExclusiveDelivery")
    var isExclusiveDelivery: Boolean? = null,
    @SerializedName("isNightly")
    var isNightly: Boolean? = null,
    @SerializedName("fleetPickupPayableCost")
    var fleetPickupPayableCost: Int? = null,
    @SerializedName("fleetDeliveryPayableCost")
    var fleetDeliveryPayableCost: Int? = null,
    @SerializedName("isDeliveryCodeRequired")
    var isDeliveryCodeRequired: Boolean? = null,
    // Stable key for list items in a LazyColumn
    val idLazyColumn: String = UUID.randomUUID().toString()
)
