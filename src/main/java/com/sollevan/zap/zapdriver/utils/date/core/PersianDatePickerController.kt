package com.sollevan.zap.zapdriver.utils.date.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar
import java.util.Date

/**
 * Settings and picked day of a PersianDatePicker (months 1-12). The picker reads them when it
 * opens and writes the picked day back; updating them does not move an open picker.
 */
class PersianDatePickerController {
    var persianYear: Int = 0
        private set
    var persianMonth: Int = 0
        private set
    var persianDay: Int = 0
        private set
    var minYear: Int = 1300
        private set
    var maxYear: Int = 1450
        private set
    var yearRange: Int = 10
        private set
    var displayMonthNames: Boolean = false
        private set

    init {
        updateDate(Date())
    }

    fun updateDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        val persian = Roozh.toPersian(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        updateDate(persian[0], persian[1], persian[2])
    }

    fun updateDate(timestamp: Long) {
        updateDate(Date(timestamp))
    }

    fun updateDate(persianYear: Int, persianMonth: Int, persianDay: Int) {
        this.persianYear = persianYear
        this.persianMonth = persianMonth.coerceIn(1, 12)
        this.persianDay = persianDay.coerceIn(1, Roozh.persianMonthLength(persianYear, this.persianMonth))
    }

    fun updateMaxYear(maxYear: Int) {
        this.maxYear = maxYear
    }

    fun updateMinYear(minYear: Int) {
        this.minYear = minYear
    }

    /**
     * How many years before and after the picked year the year column offers, within
     * minYear..maxYear.
     */
    fun updateYearRange(yearRange: Int) {
        this.yearRange = yearRange
    }

    /** Month names instead of month numbers in the month column. */
    fun updateDisplayMonthNames(displayMonthNames: Boolean) {
        this.displayMonthNames = displayMonthNames
    }

    /** The years the year column offers. */
    fun years(): IntRange =
        maxOf(minYear, persianYear - yearRange)..minOf(maxYear, persianYear + yearRange)

    fun daysInMonth(year: Int = persianYear, month: Int = persianMonth): Int =
        Roozh.persianMonthLength(year, month)
}

@Composable
fun rememberPersianDatePicker(): PersianDatePickerController = remember { PersianDatePickerController() }

/**
 * Pads a one-digit value with a leading zero ("7" gives "07"); longer values are returned as they
 * are.
 */
fun twoNumberValueDate(value: String): String = if (value.length < 2) "0$value" else value
