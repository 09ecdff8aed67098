// Stand-in for the app's backend (not part of the app): the courier's work under /app/api/v1/Driver/
// (total info, fleet status, parcel operations, reasons, report, search and shipment creation, locations)
// and the DP health check. Every answer is computed from the parcels, points and couriers in State.
package stub.backend

import com.google.gson.JsonObject

private const val NOT_ALLOWED = "امکان انجام عملیات در وضعیت جاری وجود ندارد."
private const val NOT_YOURS = "بسته مربوطه به شما اختصاص ندارد."
private const val NOT_FOUND = "اطلاعات مورد نظر یافت نشد"

fun State.myParcel(me: Courier, ref: Long?): Parcel =
    parcels.firstOrNull { it.parcelReferenceCode == ref && it.fleetId == me.fleetId } ?: refuse(716, NOT_YOURS)

/** The point a parcel is heading to now: the store while in pickup, the client (or the store, on return) after. */
fun activePointId(p: Parcel) = when (p.stage) {
    PICKUP -> p.pickupPointId
    DELIVERY, RETURN -> p.deliveryPointId
    else -> null
}

private fun State.finish(p: Parcel, statusId: Int, event: String) {
    p.stage = DONE
    p.statusId = statusId
    p.events[event] = now()
}

/**
 * Delivery failed or swapped: the parcel goes back to its store, through a return point of its shipment,
 * as a return (the return group's id 25 and its title).
 */
private fun State.toReturn(p: Parcel) {
    val store = store(p.storeId)
    val point = points.firstOrNull { it.shipmentId == p.shipmentId && it.operationTypeId == 15 }
        ?: Point(
            (points.maxOfOrNull { it.id } ?: 0) + 1, p.shipmentId, 15,
            (points.filter { it.shipmentId == p.shipmentId }.maxOfOrNull { it.sequenceNumber } ?: 0) + 1,
            store.location, p.distanceMeter, isVendorLocation = true, createdAt = now(),
        ).also { points += it }
    p.stage = RETURN
    p.statusId = 40
    p.courierRequestTypeId = 25
    p.courierRequestTypeTitle = "مرجوعی"
    p.deliveryPointId = point.id
    p.events["returnRequested"] = now()
}

private fun State.pickUp(me: Courier, p: Parcel) {
    val shipment = parcels.filter { it.shipmentId == p.shipmentId }
    if (shipment.none { "pickedUp" in it.events }) {
        credit(me, shipment.sumOf { it.pickupPayableCost }.toLong(), "هزینه جمع‌آوری سفر ${p.shipmentId}", store(p.storeId).title)
    }
    p.stage = DELIVERY
    p.statusId = 20
    p.events["pickedUp"] = now()
}

private fun State.income(p: Parcel) = p.basePrice + p.distanceMeter * seed.pricePerKm / 1000

private fun State.deliver(me: Courier, body: JsonObject, swap: Boolean): Any {
    val p = myParcel(me, body.long("parcelReferenceCode"))
    if (p.stage != DELIVERY && p.stage != RETURN || swap && (p.stage != DELIVERY || !p.isSwap)) refuse(651, NOT_ALLOWED)
    if (p.isDeliveryCodeRequired && body.int("deliveryCode") != p.deliveryCode) refuse(878, "کد تحویل اشتباه است")
    body.location("location")?.let { me.lastLocation = it }
    when {
        p.stage == RETURN -> finish(p, 50, "returned")
        else -> {
            p.events["delivered"] = now()
            credit(me, income(p).toLong(), "درآمد تحویل بسته ${p.vendorParcelCode}", p.client.name)
            if (swap) toReturn(p) else finish(p, 30, "delivered")
        }
    }
    return done(if (p.stage == RETURN) "تعویض ثبت شد" else "تحویل ثبت شد", "statusId" to p.statusId)
}

private fun location(l: Location) = mapOf("latitude" to l.latitude, "longitude" to l.longitude)

/** One entry of pickup/delivery/returnDispatchRequests (DispatchRequestsItem). */
private fun State.requestItem(p: Parcel): Map<String, Any?> {
    val store = store(p.storeId)
    val pickup = point(p.pickupPointId)
    val drop = point(p.deliveryPointId)
    val t = now()
    val pickupEta = t + (pickup?.estimatedDurationSeconds ?: 0) * 1000L
    val leaveStore = if (p.stage == PICKUP) pickupEta + (pickup?.estimatedOperationTimeSeconds ?: 0) * 1000L else t
    val dropEta = leaveStore + (drop?.estimatedDurationSeconds ?: 0) * 1000L
    return mapOf(
        "id" to p.id, "parcelReferenceCode" to p.parcelReferenceCode, "vendorParcelCode" to p.vendorParcelCode,
        "statusId" to p.statusId, "statusTitle" to STATUS_TITLES[p.statusId],
        "courierRequestTypeId" to p.courierRequestTypeId, "courierRequestTypeTitle" to p.courierRequestTypeTitle,
        "shipmentId" to p.shipmentId, "shipmentNumber" to p.shipmentId.toLong(),
        "shipmentStatusId" to p.statusId, "shipmentStatusTitle" to STATUS_TITLES[p.statusId],
        "vendorId" to p.vendorId, "storeId" to store.id, "storeTitle" to store.title, "storeAddress" to store.address,
        "storeLocation" to location(store.location), "responsibleName" to store.responsibleName,
        "responsibleMobile" to store.responsibleMobile, "isStorePickupPoint" to 1,
        "clientAddress" to p.client.address, "clientLocation" to location(p.client.location),
        "cityId" to p.cityId, "cityTitle" to p.cityTitle, "polygonId" to p.polygonId, "polygonTitle" to p.polygonTitle,
        "pickupPointId" to p.pickupPointId, "deliveryPointId" to p.deliveryPointId,
        "pickupPointSequenceNumber" to pickup?.sequenceNumber, "deliveryPointSequenceNumber" to drop?.sequenceNumber,
        "pickupPointEstimatedArrivalTimeStr" to gregorianStr(pickupEta),
        "deliveryPointEstimatedArrivalTimeStr" to gregorianStr(dropEta),
        "pickupEstimatedDurationSeconds" to pickup?.estimatedDurationSeconds,
        "deliveryEstimatedDurationSeconds" to drop?.estimatedDurationSeconds,
        "pickupEstimatedOperationTimeSeconds" to (pickup?.estimatedOperationTimeSeconds ?: 0),
        "deliveryEstimatedOperationTimeSeconds" to (drop?.estimatedOperationTimeSeconds ?: 0),
        "deliveryStartTimeStr" to hourMinute(p.events["pickedUp"] ?: dropEta),
        "deliveryDeadLineTimeStr" to hourMinute(p.deadline),
        "remainedToEstimatedTimeSeconds" to (((if (p.stage == PICKUP) pickupEta else p.deadline) - t) / 1000).coerceAtLeast(0).toInt(),
        "remainedTimeToAutomaticConfirmSeconds" to if (p.confirmed(t)) 0 else ((p.autoConfirmAt - t) / 1000).toInt(),
        "isConfirmed" to p.confirmed(t), "isWaitingForSupport" to p.isWaitingForSupport,
        "isDeliveryCodeRequired" to p.isDeliveryCodeRequired, "parcelInvoiceStatusId" to p.parcelInvoiceStatusId,
        "fleetPickupPayableCost" to p.pickupPayableCost, "fleetDeliveryPayableCost" to income(p),
        "isExclusiveDelivery" to p.isExclusiveDelivery, "isNightly" to p.isNightly,
    )
}

/** GetDriverCurrentTotalInfo: the courier's fleet, the three lists, the open points and payable costs. */
fun State.totalInfo(me: Courier): Map<String, Any?> {
    val mine = mine(me)
    val active = mine.filter { it.stage in listOf(PICKUP, DELIVERY, RETURN) }
    val open = active.groupBy { activePointId(it) }
    val pointItems = points.filter { it.id in open.keys }.sortedWith(compareBy({ it.shipmentId }, { it.sequenceNumber })).map { pt ->
        val status = open.getValue(pt.id).minOf { it.statusId }
        mapOf(
            "id" to pt.id, "shipmentId" to pt.shipmentId, "operationTypeId" to pt.operationTypeId,
            "sequenceNumber" to pt.sequenceNumber, "statusId" to status, "statusTitle" to STATUS_TITLES[status],
            "location" to location(pt.location), "isVendorLocation" to pt.isVendorLocation,
            "distanceMeter" to pt.distanceMeter, "displacementMeter" to pt.displacementMeter,
            "estimatedDurationSeconds" to pt.estimatedDurationSeconds,
            "estimatedOperationTimeSeconds" to pt.estimatedOperationTimeSeconds,
            "estimatedArrivalTimeStr" to gregorianStr(now() + pt.estimatedDurationSeconds * 1000L),
            "createDatePersianStr" to persianStr(pt.createdAt),
        )
    }
    val payable = active.filter { it.stage == PICKUP }.map { it.shipmentId }.distinct().map { shipmentId ->
        val shipment = parcels.filter { it.shipmentId == shipmentId }
        mapOf(
            "shipmentId" to shipmentId, "pickupPayableCost" to shipment.sumOf { it.pickupPayableCost },
            "isFirstPickedUp" to shipment.any { "pickedUp" in it.events },
        )
    }
    return mapOf(
        "fleet" to mapOf(
            "id" to me.fleetId, "driverId" to me.driverId, "customerId" to me.customerId, "driverName" to me.name,
            "statusId" to me.statusId, "statusTitle" to if (me.statusId == OFFLINE) "آفلاین" else "آنلاین",
            "isDeactivate" to me.isDeactivate, "isAllowToViewShift" to me.isAllowToViewShift,
            "vehicleTypeId" to me.vehicleTypeId, "vehicleTypeTitle" to me.vehicleTypeTitle, "plateNumber" to me.plateNumber,
        ),
        "pickupDispatchRequests" to active.filter { it.stage == PICKUP }.map { requestItem(it) },
        "deliveryDispatchRequests" to active.filter { it.stage == DELIVERY }.map { requestItem(it) },
        "returnDispatchRequests" to active.filter { it.stage == RETURN }.map { requestItem(it) },
        "setting" to seed.driverSetting,
        "shipmentDestinationPoints" to pointItems,
        "pickupPayableCosts" to payable,
    )
}

private fun State.priceOrder(p: Parcel) = mapOf(
    "parcelReferenceCode" to p.parcelReferenceCode, "orderCode" to p.vendorParcelCode, "orderClientName" to p.client.name,
    "basePrice" to p.basePrice, "distanceMeter" to p.distanceMeter,
    "distanceIncome" to income(p) - p.basePrice, "totalOrderIncome" to income(p), "parametersIncome" to listOf<Any>(),
)

private fun State.details(p: Parcel, me: Courier): Map<String, Any?> {
    val store = store(p.storeId)
    return mapOf(
        "dispatchRequestId" to p.id, "parcelReferenceCode" to p.parcelReferenceCode.toString(),
        "requestReferenceCode" to p.requestReferenceCode, "redirectCode" to p.redirectCode,
        "courierRequestTypeId" to p.courierRequestTypeId, "courierRequestTypeTitle" to p.courierRequestTypeTitle,
        "parcelTypeId" to p.parcelTypeId, "parcelTypeTitle" to p.parcelTypeTitle, "fleetId" to p.fleetId,
        "pickupTimeStr" to p.events["pickedUp"]?.let { gregorianStr(it) },
        "deliveryDeadLineTimeStr" to gregorianStr(p.deadline),
        "arrivalTimeToPickupPointStr" to p.events["arrivedAtPickup"]?.let { persianDate(local(it).toLocalDate(), "-") + gregorianStr(it).substring(10) },
        "itemsCount" to p.items.sumOf { it.count }, "items" to p.items,
        "client" to mapOf("name" to p.client.name, "mobile" to p.client.mobile, "address" to p.client.address, "location" to location(p.client.location)),
        "store" to mapOf(
            "id" to store.id, "title" to store.title, "address" to store.address, "location" to location(store.location),
            "responsibleName" to store.responsibleName, "responsibleMobile" to store.responsibleMobile,
        ),
        "driver" to mapOf("name" to me.name, "mobile" to me.phone),
        "invoice" to mapOf("deliveryCost" to p.deliveryCost, "claimedValue" to p.items.sumOf { it.claimedValue * it.count }, "codAmount" to p.codAmount),
        "priceOrder" to priceOrder(p),
    )
}

// The report's own status table (the app reads 20 on time, 25 late, 30 cancelled, anything else returned).
private const val ON_TIME = 20
private const val LATE = 25
private const val CANCELLED = 30
private const val RETURNED = 40
private val REPORT_TITLES = mapOf(ON_TIME to "به موقع", LATE to "با تاخیر", CANCELLED to "لغو شده", RETURNED to "مرجوعی")

/** A parcel's outcome in the report's table; null while it has none (still to pick up or to deliver). */
private fun reportStatus(p: Parcel): Int? = when {
    p.statusId == 30 -> if (p.events.getValue("delivered") <= p.deadline) ON_TIME else LATE
    p.statusId == 19 -> CANCELLED
    p.stage == RETURN || p.statusId == 50 -> RETURNED
    else -> null
}

/** GetFleetPerformanceReview: the parcels given that have an outcome, each with it, and counted by it. */
private fun report(parcels: List<Parcel>) = parcels.filter { reportStatus(it) != null }.let { list -> mapOf(
    "totalCount" to list.size,
    "countOfOnTimeDelivery" to list.count { reportStatus(it) == ON_TIME },
    "countOfDelayedDelivery" to list.count { reportStatus(it) == LATE },
    "countOfReturnedDelivery" to list.count { reportStatus(it) == RETURNED },
    "countOfCanceledRequest" to list.count { reportStatus(it) == CANCELLED },
    "dispatchRequests" to list.sortedByDescending { it.updatedAt }.map {
        mapOf(
            "id" to it.id.toString(), "shipmentDestinationPointStatusId" to reportStatus(it),
            "shipmentDestinationPointStatusTitle" to REPORT_TITLES[reportStatus(it)],
            "parcelReferenceCode" to it.parcelReferenceCode, "vendorParcelCode" to it.vendorParcelCode,
            "courierRequestTypeId" to it.courierRequestTypeId, "courierRequestTypeTitle" to it.courierRequestTypeTitle,
            "clientAddress" to it.client.address, "deliveryDeadLineTimePersian" to persianStr(it.deadline),
            "shipmentDestinationPointUpdateDatePersianStr" to persianStr(it.updatedAt),
            "isExclusiveDelivery" to it.isExclusiveDelivery, "isNightly" to it.isNightly,
        )
    },
) }

fun Routes.dispatch() {
    val st = state

    get(APP + "GetDriverCurrentTotalInfo") { st.totalInfo(me) }

    put(APP + "ChangeCurrentFleetStatus") {
        val target = json.int("fleetStatusId")
        if (target != ONLINE && target != OFFLINE) invalid("fleetStatusId", "وضعیت نامعتبر است")
        if (me.isDeactivate) refuse(403, "حساب کاربری شما غیرفعال است")
        if (target == ONLINE && !st.hasShift(me)) refuse(609, "ابتدا شیفت کاری خود را انتخاب کنید")
        if (target == ONLINE && !st.inShift(me)) refuse(873, "873")
        if (target == OFFLINE && st.mine(me).any { it.stage in listOf(DELIVERY, RETURN) }) refuse(651, NOT_ALLOWED)
        me.statusId = target
        json.double("latitude")?.let { me.lastLocation = Location(it, json.double("longitude") ?: 0.0) }
        done("وضعیت تغییر کرد", "statusId" to me.statusId)
    }

    get(APP + "GetDetail/{id}") { st.details(st.myParcel(me, path("id").toLongOrNull()), me) }

    get(APP + "GetClientInfo/{id}") {
        val c = st.myParcel(me, path("id").toLongOrNull()).client
        mapOf("clientName" to c.name, "clientMobile" to c.mobile, "clientAddress" to c.address, "clientLocation" to location(c.location))
    }

    post(APP + "SubmitArrival") {
        val point = st.point(json.int("shipmentDestinationPointId")) ?: refuse(609, NOT_FOUND)
        val here = st.mine(me).filter { activePointId(it) == point.id }
        if (here.isEmpty()) refuse(716, NOT_YOURS)
        here.filter { it.statusId in listOf(10, 20, 40) }.forEach {
            it.events[mapOf(10 to "arrivedAtPickup", 20 to "arrivedAtClient", 40 to "arrivedAtStore").getValue(it.statusId)] = now()
            it.statusId += 5
        }
        json.location("location")?.let { me.lastLocation = it }
        done("رسیدن ثبت شد", "registeredByDriver" to json.value("registeredByDriver")?.asBoolean)
    }

    post(APP + "SendPickup") {
        val parcels = (json.value("parcelReferenceCodes")?.asJsonArray ?: invalid("parcelReferenceCodes", "بسته ای انتخاب نشده است"))
            .map { st.myParcel(me, it.asBigInteger.toLong()) }.distinct()
        if (parcels.isEmpty()) invalid("parcelReferenceCodes", "بسته ای انتخاب نشده است")
        if (parcels.any { it.stage != PICKUP }) refuse(651, NOT_ALLOWED)
        if (parcels.map { it.shipmentId }.distinct().size > 1) refuse(860, "همه بسته های انتخابی باید مربوط به یک سفر باشند.")
        val (confirmed, unconfirmed) = parcels.partition { it.confirmed(now()) }
        confirmed.forEach { st.pickUp(me, it) }
        json.location("location")?.let { me.lastLocation = it }
        val ref = { p: Parcel -> mapOf("parcelReferenceCode" to p.parcelReferenceCode, "vendorParcelCode" to p.vendorParcelCode) }
        mapOf("pickedupParcels" to confirmed.map(ref), "unconfirmedParcels" to unconfirmed.map(ref))
    }

    get(APP + "GetOperationFailureReasonList") {
        val type = query("operationTypeId")?.toIntOrNull()
        st.seed.operationFailureReasons.filter { type == null || it.operationTypeId == type }.map {
            mapOf(
                "id" to it.id, "title" to it.title, "name" to it.title, "operationTypeId" to it.operationTypeId,
                "parentId" to it.parentId, "unsuccessfulOperationReasonId" to it.id,
                "unsuccessfulOperationId" to it.unsuccessfulOperationId, "onlyForOperationStaff" to it.onlyForOperationStaff,
            )
        }
    }

    post(APP + "SubmitUnsuccessfulPickupbyDriver") {
        val p = st.myParcel(me, json.long("parcelReferenceCode"))
        if (p.stage != PICKUP) refuse(651, NOT_ALLOWED)
        val reason = st.seed.operationFailureReasons.firstOrNull { it.id == json.int("operationFailureReasonId") }
            ?: refuse(897, "دلیل انتخابی معتبر نمی باشد. لطفا دلیل دیگری انتخاب کنید.")
        p.reasonId = reason.id
        st.finish(p, 19, "notPickedUp")
        done("عدم جمع‌آوری ثبت شد")
    }

    get(APP + "GetUnsuccessfulOperationReasonList") {
        val operation = query("unsuccessfulOperationId")?.toIntOrNull()
        st.seed.unsuccessfulReasons.filter { operation == null || it.unsuccessfulOperationId == operation }
            .map { mapOf("id" to it.id, "title" to it.title, "unsuccessfulOperationId" to it.unsuccessfulOperationId) }
    }

    post(APP + "SubmitDeliveryStatusByDriver") { st.deliver(me, json, swap = false) }
    post(APP + "SubmitSwapByDriver") { st.deliver(me, json, swap = true) }

    post(APP + "SubmitUnsuccessfulDelivery") {
        val p = st.myParcel(me, json.long("parcelReferenceCode"))
        if (p.stage != DELIVERY) refuse(651, NOT_ALLOWED)
        val reason = st.seed.unsuccessfulReasons.firstOrNull { it.id == json.int("unsuccessfulOperationReasonId") }
            ?: refuse(897, "دلیل انتخابی معتبر نمی باشد. لطفا دلیل دیگری انتخاب کنید.")
        p.reasonId = reason.id
        st.toReturn(p)
        done("عدم تحویل ثبت شد", "statusId" to p.statusId)
    }

    post(APP + "SubmitReturnToStore") {
        val id = query("shipmentDestinationPointId")?.toIntOrNull() ?: invalid("shipmentDestinationPointId", "نقطه مشخص نشده است")
        val here = st.mine(me).filter { it.stage == RETURN && it.deliveryPointId == id }
        if (here.isEmpty()) refuse(716, NOT_YOURS)
        here.forEach { st.finish(it, 50, "returned") }
        done("بازگشت به فروشگاه ثبت شد", "count" to here.size)
    }

    get(APP + "GetFleetPerformanceReview") {
        if (st.myShifts(me).isEmpty()) refuse(609, NOT_FOUND)
        val code = query("vendorParcelCode")
        val mine = st.mine(me)
        report(
            if (code != null) mine.filter { it.vendorParcelCode == code }
            else {
                val from = query("StartRangeTime")?.toLongOrNull() ?: invalid("StartRangeTime", "بازه زمانی الزامی است")
                val to = query("EndRangeTime")?.toLongOrNull() ?: invalid("EndRangeTime", "بازه زمانی الزامی است")
                mine.filter { gregorianLong(it.updatedAt) in from..to }
            },
        )
    }

    get(APP + "GetDispatchRequestResult") {
        val p = st.mine(me).firstOrNull { it.id.toString() == query("DispatchRequestId") } ?: refuse(609, NOT_FOUND)
        val store = st.store(p.storeId)
        val at = { event: String -> p.events[event]?.let { persianStr(it) } }
        mapOf(
            "id" to p.id, "storeId" to store.id, "storeTitle" to store.title, "storeAddress" to store.address,
            "storeLocation" to location(store.location), "parcelReferenceCode" to p.parcelReferenceCode,
            "vendorParcelCode" to p.vendorParcelCode, "courierRequestTypeId" to p.courierRequestTypeId,
            "courierRequestTypeTitle" to p.courierRequestTypeTitle,
            "pickupShipmentDestinationPointStatusId" to if (p.stage == PICKUP || p.statusId == 19) p.statusId else 20,
            "deliveryShipmentDestinationPointStatusId" to (reportStatus(p) ?: 0),
            "clientAddress" to p.client.address, "clientLocation" to location(p.client.location),
            "createDateStr" to gregorianStr(p.createdAt), "createDatePersianStr" to persianStr(p.createdAt),
            "assignedTimePersianStr" to at("assigned"), "pickUpActualTimePersianStr" to at("pickedUp"),
            "pickUpEstimatedTimePersianStr" to persianStr((p.events["assigned"] ?: p.createdAt) + 30 * 60_000),
            "deliveryEstimatedTimePersianStr" to persianStr(p.deadline), "deliveryActualTimePersianStr" to at("delivered"),
            "notPickUpRequestTimePersianStr" to at("notPickedUp"), "cancelTimePersianStr" to at("notPickedUp"),
            "returnRequestTimePersianStr" to at("returnRequested"), "returnConfirmationTimePersianStr" to at("returned"),
            "priceOrder" to st.priceOrder(p),
        )
    }

    get(APP + "GetParcelByVendorCode/{id}") {
        val p = st.parcels.firstOrNull { it.vendorParcelCode == path("id") && (it.stage == OPEN || it.fleetId == me.fleetId) }
            ?: refuse(609, NOT_FOUND)
        val store = st.store(p.storeId)
        mapOf(
            "parcelStatusId" to p.statusId, "dispatchRequestId" to p.id, "parcelReferenceCode" to p.parcelReferenceCode,
            "vendorParcelCode" to p.vendorParcelCode,
            "courierRequest" to mapOf(
                "referenceCode" to p.parcelReferenceCode, "vendorRedirectCode" to p.redirectCode,
                "courierRequestTypeId" to p.courierRequestTypeId, "courierRequestTypeTitle" to p.courierRequestTypeTitle,
                "storeTitle" to store.title, "storeAddress" to store.address, "storeLocation" to location(store.location),
                "storePhone" to store.phone, "storeResponsibleName" to store.responsibleName,
                "storeResponsibleMobile" to store.responsibleMobile, "clientName" to p.client.name,
                "clintMobile" to p.client.mobile, "clientAddress" to p.client.address, "clientLocation" to location(p.client.location),
            ),
        )
    }

    post(APP + "CreateShipment/{id}") {
        val p = st.parcels.firstOrNull { it.id.toString() == path("id") } ?: refuse(609, NOT_FOUND)
        if (p.fleetId == me.fleetId) refuse(613, "داده تکراری")
        if (p.stage != OPEN) refuse(651, NOT_ALLOWED)
        if (me.isDeactivate) refuse(403, "حساب کاربری شما غیرفعال است")
        val shipmentId = (st.parcels.maxOf { it.shipmentId }) + 1
        val nextPoint = (st.points.maxOfOrNull { it.id } ?: 0) + 1
        val store = st.store(p.storeId)
        st.points += Point(nextPoint, shipmentId, 5, 1, store.location, 0, isVendorLocation = true, createdAt = now())
        st.points += Point(nextPoint + 1, shipmentId, 10, 2, p.client.location, p.distanceMeter, createdAt = now())
        p.fleetId = me.fleetId
        p.shipmentId = shipmentId
        p.pickupPointId = nextPoint
        p.deliveryPointId = nextPoint + 1
        p.stage = PICKUP
        p.statusId = 10
        p.events["assigned"] = now()
        done("سفر ایجاد شد", "shipmentId" to shipmentId)
    }

    get(APP + "GetUnsettledRequests") {
        st.mine(me).filter { it.stage == PICKUP && !it.confirmed(now()) }.map {
            mapOf(
                "DispatchRequestId" to it.id, "ParcelReferenceCode" to it.parcelReferenceCode,
                "CourierRequestTypeId" to it.courierRequestTypeId, "CourierRequestTypeTitle" to it.courierRequestTypeTitle,
                "ClientName" to it.client.name, "ClientAddress" to it.client.address, "ClientLocation" to location(it.client.location),
                "CreateDateStr" to gregorianStr(it.createdAt), "CreateDatePersianStr" to persianStr(it.createdAt),
            )
        }
    }

    post(APP + "SendLocationList") {
        val points = jsonArray.map { it.asJsonObject }
        points.forEach {
            it.addProperty("receivedFleetId", me.fleetId)
            st.locations += it
        }
        points.lastOrNull()?.let { me.lastLocation = Location(it.double("latitude") ?: 0.0, it.double("longitude") ?: 0.0) }
        done("موقعیت ها دریافت شد", "count" to points.size)
    }

    get(DP + "HealthCheck/Silo", auth = false) {
        mapOf(
            "status" to "Healthy", "silo" to "backend-stub", "uptimeSeconds" to (now() - st.startedAt) / 1000,
            "activeSessions" to st.accessTokens.values.count { it.expiresAt > now() },
        )
    }
}
