/*
 * Formats a Date as yyyy/MM/dd in the default zone; @JvmStatic exposes it as a static method to
 * Java.
 */
package com.sollevan.zap.zapdriver.utils.common.date

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    @JvmStatic
    fun toSimpleString(date: Date): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        return sdf.format(date)
    }
}
