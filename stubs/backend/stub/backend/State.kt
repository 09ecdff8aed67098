// Stand-in for the app's backend (not part of the app): its state, seeded from one data file
// (stubs/backend/seed.json), plus the date formats the app reads (Gregorian and Persian, Tehran time).
package stub.backend

import com.google.gson.JsonObject
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

// Parcel stages: which list of the total info a parcel stands in ("open" = not assigned to a courier).
const val OPEN = "open"
const val PICKUP = "pickup"
const val DELIVERY = "delivery"
const val RETURN = "return"
const val DONE = "done"

// Fleet status ids (the app: statusId 10 = offline, anything else online; it asks 5 to go online).
const val ONLINE = 5
const val OFFLINE = 10

// Parcel status ids (guessed numbering; the app reads 10/11 = before arrival, 15/16 = at the store,
// 20 = not yet at the client).
val STATUS_TITLES = mapOf(
    1 to "ثبت شده", 10 to "در انتظار جمع‌آوری", 15 to "رسیده به فروشگاه", 19 to "عدم جمع‌آوری",
    20 to "جمع‌آوری شده", 25 to "رسیده به مقصد", 30 to "تحویل شده",
    40 to "در حال بازگشت", 45 to "رسیده به فروشگاه (مرجوعی)", 50 to "مرجوع شده",
)

class Location(var latitude: Double = 0.0, var longitude: Double = 0.0)

class Store(
    var id: Int = 0, var title: String = "", var address: String = "", var phone: String = "",
    var responsibleName: String = "", var responsibleMobile: String = "", var location: Location = Location(),
)

class Client(var name: String = "", var mobile: String = "", var address: String = "", var location: Location = Location())

class Item(
    var productId: Int = 0, var productTitle: String = "", var productImage: String? = null,
    var itemReferenceCode: String = "", var count: Int = 1, var claimedValue: Int = 0,
)

/**
 * A shipment destination point: operationTypeId 5 = pickup (store; a reverse request's at the client),
 * 10 = delivery (client; a reverse request's at the store), 15 = return (store).
 */
class Point(
    var id: Int = 0, var shipmentId: Int = 0, var operationTypeId: Int = 0, var sequenceNumber: Int = 0,
    var location: Location = Location(), var distanceMeter: Int = 0, var displacementMeter: Int = 0,
    var estimatedDurationSeconds: Int = 900, var estimatedOperationTimeSeconds: Int = 300,
    var isVendorLocation: Boolean = false, var createdAt: Long = 0,
)

/** One dispatch request with its parcel. Seed times are minutes relative to the load time. */
class Parcel(
    var id: Int = 0, var parcelReferenceCode: Long = 0, var vendorParcelCode: String = "",
    var requestReferenceCode: String = "", var redirectCode: String = "",
    var fleetId: Int? = null, var shipmentId: Int = 0, var vendorId: Int = 0, var storeId: Int = 0,
    var courierRequestTypeId: Int = 1, var courierRequestTypeTitle: String = "",
    var parcelTypeId: Int = 1, var parcelTypeTitle: String = "",
    var stage: String = OPEN, var statusId: Int = 1,
    var isConfirmed: Boolean = true, var autoConfirmMinutes: Int = 0,
    var isDeliveryCodeRequired: Boolean = false, var deliveryCode: Int? = null,
    var parcelInvoiceStatusId: Int? = null, var deliveryCost: Int = 0, var codAmount: Int = 0,
    var client: Client = Client(), var items: MutableList<Item> = mutableListOf(),
    var pickupPointId: Int = 0, var deliveryPointId: Int = 0,
    var pickupPayableCost: Int = 0, var basePrice: Int = 0, var distanceMeter: Int = 0,
    var cityId: Int = 1, var cityTitle: String = "", var polygonId: Int = 0, var polygonTitle: String = "",
    var isExclusiveDelivery: Boolean = false, var isNightly: Boolean = false, var isWaitingForSupport: Boolean = false,
    var deadlineMinutes: Int = 120, var eventsMinutesAgo: MutableMap<String, Int> = mutableMapOf(),
    var reasonId: Int? = null,
    var autoConfirmAt: Long = 0, var deadline: Long = 0, var events: MutableMap<String, Long> = mutableMapOf(),
) {
    val createdAt get() = events["created"] ?: 0
    val updatedAt get() = events.values.maxOrNull() ?: 0
    val isSwap get() = courierRequestTypeId in listOf(40, 45, 50)
    fun confirmed(now: Long) = isConfirmed || now >= autoConfirmAt
}

class Iban(var iban: String = "", var isActive: Boolean = false)

class Txn(
    var amount: Long = 0, var description: String = "", var fromOrTo: String = "", var transferId: Long = 0,
    var transactionNumber: String = "", var minutesAgo: Long = 0, var at: Long = 0,
)

class Wallet(
    var verified: Boolean = false, var balance: Long = 0, var ibans: MutableList<Iban> = mutableListOf(),
    var history: MutableList<Txn> = mutableListOf(),
    /** cash-outs requested and not yet confirmed: uniqueId -> amount */
    var pending: MutableMap<String, Long> = mutableMapOf(),
) {
    val available get() = balance - pending.values.sum()
}

class Courier(
    var phone: String = "", var password: String = "", var name: String = "", var birthDate: String = "",
    var fleetId: Int = 0, var driverId: Int = 0, var customerId: Int = 0,
    var statusId: Int = OFFLINE, var isDeactivate: Boolean = false, var isAllowToViewShift: Boolean = true,
    var broadcastEnabled: Boolean = true,
    var vehicleTypeId: Int = 1, var vehicleTypeTitle: String = "", var plateNumber: String = "",
    var wallet: Wallet = Wallet(), var lastLocation: Location? = null,
)

class Area(var id: Int = 0, var name: String = "")
class Polygon(var id: Int = 0, var title: String = "", var persianName: String = "", var areaTypeId: Int = 0)
class Distance(var fromDistance: Long = 0, var toDistance: Long = 0, var amount: Long = 0)
class Price(
    var basePrice: Long = 0, var guarantee: Long = 0, var multiplicationAmount: Long = 0,
    var multiplicationTitle: String = "", var originDistances: List<Distance> = listOf(),
    var destinationDistances: List<Distance> = listOf(),
)

class Shift(
    var id: Int = 0, var dayOffset: Int = 0, var from: String = "08:00", var to: String = "12:00",
    var polygonId: Int = 0, var timeSlotValue: Int = 1, var extHeaderIds: List<Int> = listOf(), var capacity: Int = 10,
    var assignedFleetIds: MutableList<Int> = mutableListOf(), var selfAssignedFleetIds: MutableList<Int> = mutableListOf(),
    var price: Price = Price(), @Transient var date: LocalDate = LocalDate.MIN,
) {
    val start: LocalDateTime get() = date.atTime(LocalTime.parse(from))
    val end: LocalDateTime get() = date.atTime(LocalTime.parse(to)).plusSeconds(59)
}

class Reason(
    var id: Int = 0, var title: String = "", var operationTypeId: Int? = null,
    var unsuccessfulOperationId: Int? = null, var parentId: Int? = null, var onlyForOperationStaff: Boolean = false,
)

class AppVersion(var versionNumber: Int = 0, var versionName: String = "")

class Seed(
    var couriers: MutableList<Courier> = mutableListOf(),
    var stores: MutableList<Store> = mutableListOf(),
    var points: MutableList<Point> = mutableListOf(),
    var parcels: MutableList<Parcel> = mutableListOf(),
    var operationFailureReasons: MutableList<Reason> = mutableListOf(),
    var unsuccessfulReasons: MutableList<Reason> = mutableListOf(),
    var areas: MutableList<Area> = mutableListOf(),
    var extHeaders: MutableList<Area> = mutableListOf(),
    var polygons: MutableList<Polygon> = mutableListOf(),
    var shifts: MutableList<Shift> = mutableListOf(),
    var driverSetting: JsonObject = JsonObject(),
    var appVersions: MutableList<AppVersion> = mutableListOf(),
    var pricePerKm: Int = 0,
)

class Code(val value: String, val expiresAt: Long)
class Session(val phone: String, val expiresAt: Long)
class Captcha(val token: String, val textValue: String, val answer: String, val expiresAt: Long)

/**
 * Everything the stand-in knows. Handlers run one at a time under this object's lock; tests read it
 * (lock it too when the app may be calling).
 */
class State(val seed: Seed, val tokenLifetimeSeconds: Long) {
    val couriers get() = seed.couriers
    val parcels get() = seed.parcels
    val points get() = seed.points
    val shifts get() = seed.shifts

    /** phone -> the last OTP sent by /idp/otp/request */
    val otpCodes = mutableMapOf<String, Code>()
    /** phone -> the last reset-password SMS code */
    val smsCodes = mutableMapOf<String, Code>()
    val captchas = mutableMapOf<String, Captcha>()
    val accessTokens = mutableMapOf<String, Session>()
    val refreshTokens = mutableMapOf<String, Session>()
    /** every location point received (SendLocationList), as sent, with "receivedFleetId" added */
    val locations = mutableListOf<JsonObject>()
    /** "METHOD /path[?query] -> status" for every request */
    val log = mutableListOf<String>()
    val startedAt = now()
    private val random = SecureRandom()

    fun courier(phone: String): Courier = couriers.first { it.phone == phone }
    fun courierByPhone(phone: String?): Courier? = couriers.firstOrNull { it.phone == phone?.trim() }
    fun parcel(parcelReferenceCode: Long): Parcel = parcels.first { it.parcelReferenceCode == parcelReferenceCode }
    fun store(id: Int): Store = seed.stores.first { it.id == id }
    fun point(id: Int?): Point? = points.firstOrNull { it.id == id }
    fun locationsOf(phone: String): List<JsonObject> = locations.filter { it.get("receivedFleetId")?.asInt == courier(phone).fleetId }
    fun otpCode(phone: String): String? = otpCodes[phone]?.value
    fun smsCode(phone: String): String? = smsCodes[phone]?.value
    fun captchaAnswer(token: String): String? = captchas[token]?.answer
    fun mine(me: Courier) = parcels.filter { it.fleetId == me.fleetId }
    fun myShifts(me: Courier) = shifts.filter { me.fleetId in it.assignedFleetIds }

    /** Makes every access token expired, so the next call gets 401 and the app refreshes. */
    fun expireTokens() = accessTokens.replaceAll { _, s -> Session(s.phone, 0) }

    fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")
    fun secret() = UUID.randomUUID().toString().replace("-", "") + digits(8)

    /** The courier behind "Bearer <token>", or 401. */
    fun bearer(header: String?): Courier {
        // Only an exact, case-sensitive "Bearer" prefix is stripped, and the prefix is optional,
        // so a header holding just the bare token is accepted. "bearer <token>" fails the lookup
        // and gets 401, whereas HTTP treats authentication scheme names case-insensitively and RFC
        // 6750 expects the scheme to come before the token.
        val token = header?.removePrefix("Bearer")?.trim()
        val session = accessTokens[token] ?: refuse(401, "Unauthorized")
        if (session.expiresAt <= now()) refuse(401, "Token expired")
        return courier(session.phone)
    }

    fun issueTokens(courier: Courier): Map<String, Any> {
        val access = secret()
        val refresh = secret()
        accessTokens[access] = Session(courier.phone, now() + tokenLifetimeSeconds * 1000)
        refreshTokens[refresh] = Session(courier.phone, now() + 30L * 24 * 3600 * 1000)
        return mapOf(
            "access_token" to access, "refresh_token" to refresh, "expires_in" to tokenLifetimeSeconds,
            "token_type" to "Bearer", "scope" to "hasti_api offline_access profile",
        )
    }

    /** Adds a wallet transaction (negative = withdrawal) and changes the balance. */
    fun credit(courier: Courier, amount: Long, description: String, fromOrTo: String) {
        if (amount == 0L) return
        val w = courier.wallet
        w.balance += amount
        w.history += Txn(amount, description, fromOrTo, (w.history.maxOfOrNull { it.transferId } ?: 0) + 1, digits(12), at = now())
    }

    fun hasShift(me: Courier) = myShifts(me).any { !it.end.isBefore(nowTehran()) }
    fun inShift(me: Courier) = myShifts(me).any { !nowTehran().isBefore(it.start) && !nowTehran().isAfter(it.end) }

    companion object {
        fun load(file: File, tokenLifetimeSeconds: Long): State {
            val seed = gson.fromJson(file.readText(), Seed::class.java)
            val t = now()
            val minutes = { m: Number -> t - m.toLong() * 60_000 }
            seed.parcels.forEach { p ->
                p.eventsMinutesAgo.forEach { (name, ago) -> p.events[name] = minutes(ago) }
                p.events.putIfAbsent("created", t)
                p.deadline = minutes(-p.deadlineMinutes)
                p.autoConfirmAt = minutes(-p.autoConfirmMinutes)
            }
            seed.points.forEach { it.createdAt = t }
            seed.couriers.flatMap { it.wallet.history }.forEach { it.at = minutes(it.minutesAgo) }
            seed.shifts.forEach { it.date = today().plusDays(it.dayOffset.toLong()) }
            return State(seed, tokenLifetimeSeconds)
        }
    }
}

// ---- time: the app shows Persian (Jalali) dates and Tehran wall time ----

val TEHRAN: ZoneId = ZoneId.of("Asia/Tehran")
fun now() = System.currentTimeMillis()
fun nowTehran(): LocalDateTime = LocalDateTime.now(TEHRAN)
fun today(): LocalDate = LocalDate.now(TEHRAN)
fun local(ms: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), TEHRAN)

val PERSIAN_MONTHS = listOf("فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
val PERSIAN_WEEKDAYS = listOf("دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه") // Monday first

/** Gregorian -> Jalali (year, month, day). */
fun jalali(date: LocalDate): IntArray {
    val gdm = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    val gy2 = if (date.monthValue > 2) date.year + 1 else date.year
    var days = 355666 + 365 * date.year + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
        date.dayOfMonth + gdm[date.monthValue - 1]
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        jy += (days - 1) / 365
        days = (days - 1) % 365
    }
    val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
    val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
    return intArrayOf(jy, jm, jd)
}

fun persianDate(date: LocalDate, sep: String = "/") = jalali(date).let { (y, m, d) -> "%04d$sep%02d$sep%02d".format(y, m, d) }
fun persianMonth(date: LocalDate) = PERSIAN_MONTHS[jalali(date)[1] - 1]
fun persianWeekday(date: LocalDate) = PERSIAN_WEEKDAYS[date.dayOfWeek.value - 1]

/** "1403/05/12 10:30", what the app's *PersianStr fields hold. */
fun persianStr(ms: Long) = local(ms).let { persianDate(it.toLocalDate()) + " " + it.format(DateTimeFormatter.ofPattern("HH:mm")) }

/** Persian date-time as the digits yyyyMMddHHmmssSSS (wallet history range). */
fun persianLong(ms: Long) = local(ms).let { persianDate(it.toLocalDate(), "") + it.format(DateTimeFormatter.ofPattern("HHmmssSSS")) }.toLong()

/** Gregorian date-time as the digits yyyyMMddHHmmssSSS (report range). */
fun gregorianLong(ms: Long) = local(ms).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")).toLong()

/** "2024-08-02 10:30:00.000", the estimated-time strings the app parses. */
fun gregorianStr(ms: Long): String = local(ms).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"))
fun hourMinute(ms: Long): String = local(ms).format(DateTimeFormatter.ofPattern("HH:mm"))
