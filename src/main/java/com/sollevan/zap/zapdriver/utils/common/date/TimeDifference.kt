package com.sollevan.zap.zapdriver.utils.common.date

import java.text.SimpleDateFormat

/**
 * Times of day as milliseconds on one day, so "HH:mm" values can be compared and subtracted.
 * Longer strings such as "08:30:00" are read up to the minute.
 */
object TimeDifference {
    @JvmStatic
    fun getTimed(dateStr: String): Long {
        return SimpleDateFormat("HH:mm").parse(dateStr)!!.time
    }

    @JvmStatic
    fun getTime(time: String?): Long {
        return getTimed(time!!)
    }

    // Length of a shift from its start to its end time
    @JvmStatic
    fun cal(startTime: String, endTime: String): Long {
        val diff = getTime(endTime) - getTime(startTime)
        return if (diff < 0) diff + 24 * 60 * 60 * 1000L else diff
    }
}
