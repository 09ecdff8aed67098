// Stand-in for the app's backend (not part of the app): broadcast shifts and the working plan under
// /app/api/v1/Driver/ (header, filtered and paged shift list, polygons by area type, self-assign,
// unassign validation and unassign, price/distance table, working plan, broadcast eligibility).
package stub.backend

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * A calendar day's id, as the header gives it and the shift list takes it back (dateId): 1 for today,
 * 2 for tomorrow... (the app starts on dateId 1 and marks the header day with id 1 as today).
 */
fun dateId(date: LocalDate) = ChronoUnit.DAYS.between(today(), date).toInt() + 1

private const val PENALTY_FREE_HOURS = 2L

private fun State.shift(id: String?) = shifts.firstOrNull { it.id.toString() == id } ?: refuse(609, "شیفت مورد نظر یافت نشد")
private fun State.polygon(id: Int) = seed.polygons.firstOrNull { it.id == id }
private fun started(s: Shift) = !nowTehran().isBefore(s.start)
private fun penaltyFree(s: Shift) = nowTehran().plusHours(PENALTY_FREE_HOURS).isBefore(s.start)

private fun price(s: Shift, capitalTitle: Boolean = false) = mapOf(
    "shiftId" to s.id, "basePrice" to s.price.basePrice, "guarantee" to s.price.guarantee,
    "multiplicationAmount" to s.price.multiplicationAmount,
    (if (capitalTitle) "MultiplicationTitle" else "multiplicationTitle") to s.price.multiplicationTitle,
    "originDistances" to s.price.originDistances, "destinationDistances" to s.price.destinationDistances,
)

private fun header(a: Area) = mapOf("id" to a.id, "name" to a.name, "title" to a.name, "hasIcon" to false, "isFilter" to false)

fun Routes.shifts() {
    val st = state
    val week = { (0L..6L).map { today().plusDays(it) } }

    get(APP + "MyStatusInBroadcast") { me.broadcastEnabled && !me.isDeactivate }

    get(APP + "GetAppBroadcastHeader") {
        mapOf(
            "calendarHeaders" to week().map {
                mapOf("id" to dateId(it), "dayWeekTitle" to persianWeekday(it), "monthTitle" to persianMonth(it), "dayNumber" to jalali(it)[2])
            },
            "geoAreaHeaders" to st.seed.areas.map(::header),
            "extHeaders" to st.seed.extHeaders.map(::header),
        )
    }

    get(APP + "GetPolygonByAreaType") {
        val types = queryAll("GeoAreaTypeIds").map { it.toInt() }
        st.seed.polygons.filter { types.isEmpty() || it.areaTypeId in types }.map { mapOf("id" to it.id, "title" to it.title) }
    }

    get(APP + "GetBroadcastShiftsList") {
        val day = query("dateId")?.toInt()
        val polygon = query("polygonId")?.toInt()
        val slot = query("timeSlotValue")?.toInt()?.takeIf { it != 0 } // 0: the hour picker's "no hour" row
        val extras = queryAll("extraHeadersFilter").map { it.toInt() }
        val zones = queryAll("DriverZoneIds").map { it.toInt() }
        val pageIndex = query("pageIndex")?.toInt() ?: 0
        val pageSize = (query("pageSize")?.toInt() ?: 30).coerceAtLeast(1)
        val found = st.shifts.filter { s ->
            !s.date.isBefore(today()) && (day == null || dateId(s.date) == day) && (polygon == null || s.polygonId == polygon) &&
                (slot == null || s.start.hour == slot) && s.extHeaderIds.containsAll(extras) &&
                (zones.isEmpty() || st.polygon(s.polygonId)?.areaTypeId in zones)
        }.sortedWith(compareBy({ it.start }, { it.id }))
        mapOf(
            "currentPage" to pageIndex, "pageSize" to pageSize, "totalCount" to found.size,
            "totalPages" to (found.size + pageSize - 1) / pageSize,
            "result" to found.drop(pageIndex * pageSize).take(pageSize).map { s ->
                val taken = s.assignedFleetIds.size
                mapOf(
                    "id" to s.id, "shiftId" to s.id, "from" to s.from, "to" to s.to,
                    "shiftDate" to s.date.toString(),
                    "polygonId" to s.polygonId, "polygonName" to st.polygon(s.polygonId)?.title,
                    "estimationCapacity" to s.capacity, "selfAssignedCount" to taken,
                    "selfAssignCapacityPercentage" to if (s.capacity > 0) taken * 100 / s.capacity else 0,
                    "isLimitedCapacity" to (s.capacity > 0), "isCompletedCapacity" to (taken >= s.capacity),
                    "isSelected" to (me.fleetId in s.assignedFleetIds), "isSelectedByHimSelf" to (me.fleetId in s.selfAssignedFleetIds),
                    "broadcastPrice" to price(s),
                )
            },
        )
    }

    put(APP + "SelfAssignFleet/{id}") {
        val s = st.shift(path("id"))
        if (me.isDeactivate) refuse(403, "حساب کاربری شما غیرفعال است")
        if (!me.broadcastEnabled) refuse(608, "شما دسترسی انجام عملیات درخواستی را ندارید")
        if (me.fleetId in s.assignedFleetIds) refuse(613, "داده تکراری")
        if (started(s)) refuse(651, "امکان انجام عملیات در وضعیت جاری وجود ندارد.")
        if (s.assignedFleetIds.size >= s.capacity) refuse(862, "ظرفیت این شیفت تکمیل شده است")
        if (st.myShifts(me).any { it.start.isBefore(s.end) && s.start.isBefore(it.end) }) refuse(651, "این شیفت با شیفت دیگر شما هم‌زمان است")
        s.assignedFleetIds += me.fleetId
        s.selfAssignedFleetIds += me.fleetId
        done("شیفت انتخاب شد", "shiftId" to s.id)
    }

    post(APP + "ValidationSelfUnassignedFleet/{id}") {
        val s = st.shift(path("id"))
        if (me.fleetId !in s.assignedFleetIds) refuse(609, "این شیفت برای شما ثبت نشده است")
        penaltyFree(s)
    }

    delete(APP + "SelfUnassignedFleet/{id}") {
        val s = st.shift(path("id"))
        if (me.fleetId !in s.assignedFleetIds) refuse(609, "این شیفت برای شما ثبت نشده است")
        if (started(s)) refuse(651, "امکان لغو شیفت شروع شده وجود ندارد")
        s.assignedFleetIds -= me.fleetId
        s.selfAssignedFleetIds -= me.fleetId
        done("شیفت لغو شد", "penalty" to !penaltyFree(s))
    }

    get(APP + "BroadcastPriceDistanceByShiftId/{shiftId}") {
        val s = st.shift(path("shiftId"))
        mapOf(
            "shiftID" to s.id, "basePrice" to s.price.basePrice, "guarantee" to s.price.guarantee,
            "multiplicationAmount" to s.price.multiplicationAmount, "multiplicationTitle" to s.price.multiplicationTitle,
            "originDistances" to s.price.originDistances, "destinationDistances" to s.price.destinationDistances,
            "date" to query("date"),
        )
    }

    get(APP + "workingPlan") {
        mapOf(
            "dates" to week().map { day ->
                mapOf(
                    "isToday" to (day == today()), "dayOfWeek" to persianWeekday(day), "date" to persianDate(day),
                    "monthTitle" to persianMonth(day),
                    "shifts" to st.myShifts(me).filter { it.date == day }.sortedBy { it.start }.map { s ->
                        val polygon = st.polygon(s.polygonId)
                        mapOf(
                            "id" to s.id, "from" to s.from, "to" to s.to, "polygonName" to polygon?.title,
                            "polygonPersianName" to polygon?.persianName, "isSelected" to true,
                            "isCancelableShift" to !started(s), "broadcastPrice" to price(s, capitalTitle = true),
                        )
                    },
                )
            },
        )
    }
}
