/*
 * Produces PersianCalendar instances for date work: new ones at the current moment with the time
 * of day cleared, copies of given calendars, and day-start millisecond values. Most members go
 * through getCalendarOf, so each caller gets its own instance rather than a shared one.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar

import java.util.Calendar
import java.util.TimeZone

class IRSTDates {
    companion object {
        /**
         * Iran's time zone, by its full ID: Java returns GMT for an unrecognised one such as "IRST".
         */
        private val timeZone: TimeZone = TimeZone.getTimeZone("Asia/Tehran")

        /**
         * Gets the start of the given day: the YEAR, MONTH and DAY_OF_MONTH of a copy of
         * rawCalendar are set on a new calendar whose hour, minute, second and millisecond are
         * already zero, and set leaves those zeros as they are.
         */
        private fun getDayCopy(rawCalendar: PersianCalendar): PersianCalendar {
            val calforrawdate = getCalendarOf(rawCalendar)
            // This is the companion's calendar property, not the top-level one in HeaderDate.kt,
            // so each read yields a new instance.
            val cal = calendar
            cal.set(
                calforrawdate[Calendar.YEAR],  // year
                calforrawdate[Calendar.MONTH],  // month
                calforrawdate[Calendar.DAY_OF_MONTH] // date
            )
            return cal
        }

        /**
         * Example: a rawDate at 15:30 on some day returns the milliseconds of 00:00 on that same
         * day.
         */
        fun canonicalYearMonthDay(rawDate: Long): Long {
            val cal = calendar
            cal.timeInMillis = rawDate
            return getDayCopy(cal).timeInMillis
        }

        val calendar: PersianCalendar
            get() = getCalendarOf(null)

        fun getCalendarOf(rawCalendar: PersianCalendar?): PersianCalendar {
            val clone = PersianCalendar()
            if (rawCalendar == null) {
                clone[Calendar.HOUR_OF_DAY] = 0
                clone[Calendar.MINUTE] = 0
                clone[Calendar.SECOND] = 0
                clone[Calendar.MILLISECOND] = 0
            } else {
                clone.timeInMillis = rawCalendar.timeInMillis
            }
            return clone
        }

        val todayCalendar: PersianCalendar
            get() {
                val clone = PersianCalendar()
                clone[Calendar.HOUR_OF_DAY] = 0
                clone[Calendar.MINUTE] = 0
                clone[Calendar.SECOND] = 0
                clone[Calendar.MILLISECOND] = 0
                clone.timeZone = timeZone
                return clone
            }

        /**
         * The result goes through the non-null branch of getCalendarOf, so unlike calendar its
         * time-of-day fields are not cleared here.
         */
        fun getCalendar(year: Int, month: Int, day: Int): PersianCalendar {
            val mNow = PersianCalendar()
            mNow.setPersianDate(year, month, day)
            return getCalendarOf(mNow)
        }
    }
}
