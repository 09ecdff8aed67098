package com.sollevan.zap.zapdriver.utils.common.date.date_new

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.getMonthName

/**
 * Formats a PersianDate with a PHP-style pattern; any other character is copied as it is.
 * Y year (1403), y two-digit year, m month 01-12, n month 1-12, F month name, d day 01-31, j day
 * 1-31, H hour 00-23, G hour 0-23, h hour 01-12, g hour 1-12, i minute 00-59, s second 00-59.
 * E.g. "Y/m/d g:i" gives "1403/01/01 2:05".
 */
class PersianDateFormat(private val pattern: String = "Y/m/d H:i:s") {

    fun format(date: PersianDate): String {
        val hour12 = if (date.hour % 12 == 0) 12 else date.hour % 12
        val out = StringBuilder()
        for (c in pattern) {
            out.append(
                when (c) {
                    'Y' -> date.shYear.toString()
                    'y' -> pad(date.shYear % 100)
                    'm' -> pad(date.shMonth)
                    'n' -> date.shMonth.toString()
                    'F' -> getMonthName(date.shMonth)
                    'd' -> pad(date.shDay)
                    'j' -> date.shDay.toString()
                    'H' -> pad(date.hour)
                    'G' -> date.hour.toString()
                    'h' -> pad(hour12)
                    'g' -> hour12.toString()
                    'i' -> pad(date.minute)
                    's' -> pad(date.second)
                    else -> c.toString()
                }
            )
        }
        return out.toString()
    }

    private fun pad(value: Int): String = if (value < 10) "0$value" else value.toString()
}
