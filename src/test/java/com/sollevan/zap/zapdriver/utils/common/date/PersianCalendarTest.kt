/*
 * Checks Roozh's Gregorian and Persian conversions against fixed pairs in both directions, along
 * with its leap-year and month-length rules. It also checks that setting PersianCalendar's Persian
 * properties moves the underlying Gregorian date while the time of day stays as it was.
 */
package com.sollevan.zap.zapdriver.utils.common.date

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Persian (Solar Hijri) conversions the date pickers, reports and wallet history rest on. */
class PersianCalendarTest {

    @Test
    fun convertsKnownDatesBothWays() {
        val known = listOf(
            intArrayOf(2024, 3, 20) to intArrayOf(1403, 1, 1),   // Nowruz 1403
            intArrayOf(2024, 3, 19) to intArrayOf(1402, 12, 29), // last day of a common year
            intArrayOf(2025, 3, 20) to intArrayOf(1403, 12, 30), // last day of a leap year
            intArrayOf(1979, 2, 11) to intArrayOf(1357, 11, 22),
            intArrayOf(2000, 1, 1) to intArrayOf(1378, 10, 11),
        )
        for ((gregorian, persian) in known) {
            assertArrayEquals(persian, Roozh.toPersian(gregorian[0], gregorian[1], gregorian[2]))
            assertArrayEquals(gregorian, Roozh.toGregorian(persian[0], persian[1], persian[2]))
        }
    }

    @Test
    fun leapYearsAndMonthLengths() {
        assertTrue(Roozh.isPersianLeapYear(1403))
        assertFalse(Roozh.isPersianLeapYear(1402))
        // Months 1 to 6 have 31 days and months 7 to 11 have 30; month 12 has 29 days in a common
        // year and 30 in a leap one.
        assertEquals(31, Roozh.persianMonthLength(1402, 6))
        assertEquals(30, Roozh.persianMonthLength(1402, 7))
        assertEquals(29, Roozh.persianMonthLength(1402, 12))
        assertEquals(30, Roozh.persianMonthLength(1403, 12))
    }

    @Test
    fun persianFieldsMoveTheCalendarAndKeepTheTime() {
        val calendar = PersianCalendar()
        calendar.set(2024, Calendar.MARCH, 20, 14, 5)
        assertEquals(1403, calendar.persianYear)
        assertEquals(1, calendar.persianMonth)
        assertEquals(1, calendar.persianDay)

        // Farvardin 1, 1403 is 20 March, so day 30 lies 29 days later, on 18 April; the hour of 14
        // set above must survive the move.
        calendar.persianDay = 30
        assertEquals(2024, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.APRIL, calendar.get(Calendar.MONTH))
        assertEquals(18, calendar.get(Calendar.DAY_OF_MONTH))
        assertEquals(14, calendar.get(Calendar.HOUR_OF_DAY))

        // Month 12 with day 30 exists only because 1403 is a leap year. Esfand 30, 1403 is 20
        // March 2025, the same pair as in convertsKnownDatesBothWays.
        calendar.persianMonth = 12
        assertEquals(intArrayOf(1403, 12, 30).toList(), listOf(calendar.persianYear, calendar.persianMonth, calendar.persianDay))
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH))
        assertEquals(20, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
