package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.getMonthName
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A GregorianCalendar that also reads and sets its day as a Persian date (months 1-12). Setting a
 * Persian field moves the calendar to that day and keeps the time of day.
 */
class PersianCalendar() : GregorianCalendar() {

    constructor(timeInMillis: Long) : this() {
        this.timeInMillis = timeInMillis
    }

    private val persianDate: IntArray
        get() = Roozh.toPersian(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

    var persianYear: Int
        get() = persianDate[0]
        set(value) = setPersianDate(value, persianMonth, persianDay)

    var persianMonth: Int
        get() = persianDate[1]
        set(value) = setPersianDate(persianYear, value, persianDay)

    var persianDay: Int
        get() = persianDate[2]
        set(value) = setPersianDate(persianYear, persianMonth, value)

    val persianMonthName: String
        get() = getMonthName(persianMonth)

    fun setPersianDate(year: Int, month: Int, day: Int) {
        val gregorian = Roozh.toGregorian(year, month, day)
        set(gregorian[0], gregorian[1] - 1, gregorian[2])
    }
}
