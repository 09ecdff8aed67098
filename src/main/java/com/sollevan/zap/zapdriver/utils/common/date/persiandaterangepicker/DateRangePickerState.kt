package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar

@Composable
fun rememberDateRangePickerState(
    initialDates: Pair<*, *>? = null,
    yearRange: IntRange,
    resources: Resources? = LocalContext.current.resources,
): DateRangePickerState {
    val rangePicker =
        initialDates?.let {
            // Both casts throw ClassCastException unless each field holds a PersianCalendar.
            Pair(
                (it.first as PersianCalendar).timeInMillis,
                (it.second as PersianCalendar).timeInMillis,
            )
        }
    // Unkeyed remember builds the state once, so later changes to initialDates, yearRange or
    // resources are ignored.
    return remember {
        DateRangePickerState(
            initialSelectedRange = rangePicker,
            yearRange = yearRange,
            resources = resources,
        )
    }
}

/**
 * Selection state of the range picker: the months it shows (the first day of each Persian month of
 * every year in yearRange, Farvardin of the first year at index 0) and the chosen start and end
 * days as epoch milliseconds.
 */
class DateRangePickerState(
    initialSelectedRange: Pair<Long, Long>?,
    val yearRange: IntRange,
    private val resources: Resources?,
) {
    var selectedStartDate by mutableStateOf(initialSelectedRange?.first)
    var selectedEndDate by mutableStateOf(initialSelectedRange?.second)

    val months: List<PersianCalendar> = yearRange.flatMap { year ->
        (1..12).map { month -> IRSTDates.getCalendar(year, month, 1) }
    }

    /** Index in months of the current month, or 0 when it is outside yearRange. */
    val position: Int
        get() {
            val today = PersianCalendar()
            return months.indexOfFirst {
                it.persianYear == today.persianYear && it.persianMonth == today.persianMonth
            }.coerceAtLeast(0)
        }

    /** Week day initials, Saturday first, as the Persian week starts. */
    val displayNameOfDay: List<String> = listOf("ش", "ی", "د", "س", "چ", "پ", "ج")

    /** The weekday column (Saturday = 0) of the month's first day, and the number of its days. */
    fun getDates(calendar: PersianCalendar): Pair<Int, Int> {
        val firstDay = IRSTDates.getCalendar(calendar.persianYear, calendar.persianMonth, 1)
        val firstDayAtMonth = firstDay[Calendar.DAY_OF_WEEK] % 7
        return Pair(firstDayAtMonth, Roozh.persianMonthLength(calendar.persianYear, calendar.persianMonth))
    }

    fun getMaximumWeeks(firstDayAtMonth: Int, daysInMonth: Int): Int =
        (firstDayAtMonth + daysInMonth + 6) / 7

    /** A first tap (or a tap after a complete range) starts a new range; the next one ends it. */
    fun select(timeInMillis: Long) {
        val start = selectedStartDate
        if (start == null || selectedEndDate != null) {
            selectedStartDate = timeInMillis
            selectedEndDate = null
        } else if (day(timeInMillis) < day(start)) {
            selectedStartDate = timeInMillis
        } else {
            selectedEndDate = timeInMillis
        }
    }

    fun isSelected(timeInMillis: Long): Boolean {
        val day = day(timeInMillis)
        return selectedStartDate?.let { day(it) == day } == true ||
            selectedEndDate?.let { day(it) == day } == true
    }

    fun isInRange(timeInMillis: Long): Boolean {
        val start = selectedStartDate ?: return false
        val end = selectedEndDate ?: return false
        val day = day(timeInMillis)
        return day > day(start) && day < day(end)
    }

    fun getDayType(timeInMillis: Long): DayType {
        val day = day(timeInMillis)
        return when {
            selectedEndDate != null && selectedStartDate?.let { day(it) } == day -> DayType.Start
            selectedEndDate?.let { day(it) } == day -> DayType.End
            day(System.currentTimeMillis()) == day -> DayType.Today
            else -> DayType.Day
        }
    }

    private fun day(timeInMillis: Long): Long = IRSTDates.canonicalYearMonthDay(timeInMillis)
}
