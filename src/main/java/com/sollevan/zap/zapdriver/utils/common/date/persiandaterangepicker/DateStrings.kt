/*
 * Turns epoch-millisecond dates into Persian-calendar labels of day then month name, adding the
 * year only when needed. getDateRangeString formats a lone begin or end date through
 * getDateString. With both dates present, it drops the year from the begin label when both dates
 * fall in one Persian year, and from both labels when that year is also today's. getDateString
 * drops the year for dates in the current Persian year.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import java.text.SimpleDateFormat
import java.util.Date

internal object DateStrings {
    private fun PersianCalendar.getMonthDay(): String {
        return "$persianDay $persianMonthName"
    }

    private fun PersianCalendar.getYearMonthDay(): String {
        return "$persianDay $persianMonthName ,$persianYear"
    }

    fun getDateRangeString(
        beginDate: Long?,
        endDate: Long?,
    ): Pair<String?, String?> {
        if (beginDate == null && endDate == null) {
            return Pair(null, null)
        }

        if (beginDate == null && endDate != null) {
            return Pair(null, getDateString(endDate))
        }

        if (beginDate != null && endDate == null) {
            return Pair(
                getDateString(beginDate),
                null,
            )
        }

        val todayCalendar = IRSTDates.todayCalendar
        // The earlier returns cover every case with a null date, so both are non-null here and the
        // !! cannot throw.
        val beginDateCalendar = IRSTDates.calendar.apply { timeInMillis = beginDate!! }
        val endDateCalendar = IRSTDates.calendar.apply { timeInMillis = endDate!! }

        if (beginDateCalendar.persianYear == endDateCalendar.persianYear) {
            return if (beginDateCalendar.persianYear == todayCalendar.persianYear) {
                Pair(
                    beginDateCalendar.getMonthDay(),
                    endDateCalendar.getMonthDay(),
                )
            } else {
                Pair(
                    beginDateCalendar.getMonthDay(),
                    endDateCalendar.getYearMonthDay(),
                )
            }
        } else {
            return Pair(
                beginDateCalendar.getYearMonthDay(),
                endDateCalendar.getYearMonthDay(),
            )
        }
    }

    fun getDateString(
        timeInMillis: Long,
        userDefinedDateFormat: SimpleDateFormat? = null,
    ): String {
        val todayCalendar = IRSTDates.todayCalendar
        val startCalendar = IRSTDates.calendar.apply { this.timeInMillis = timeInMillis }

        // A caller-supplied format takes over completely, skipping the Persian month-name labels
        // and the current-year check.
        userDefinedDateFormat?.let { return userDefinedDateFormat.format(Date(timeInMillis)) }
        if (todayCalendar.persianYear == startCalendar.persianYear) {
            return startCalendar.getMonthDay()
        } else {
            return startCalendar.getYearMonthDay()
        }
    }
}
