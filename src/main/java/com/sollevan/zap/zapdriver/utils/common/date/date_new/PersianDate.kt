package com.sollevan.zap.zapdriver.utils.common.date.date_new

import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar

/**
 * An instant (epoch milliseconds) read as a Persian (Solar Hijri) date and a local time of day;
 * months are 1-12.
 */
class PersianDate(val time: Long = System.currentTimeMillis()) {
    val shYear: Int
    val shMonth: Int
    val shDay: Int
    val hour: Int
    val minute: Int
    val second: Int

    init {
        val calendar = Calendar.getInstance().apply { timeInMillis = this@PersianDate.time }
        val persian = Roozh.toPersian(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        shYear = persian[0]
        shMonth = persian[1]
        shDay = persian[2]
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        second = calendar.get(Calendar.SECOND)
    }
}
