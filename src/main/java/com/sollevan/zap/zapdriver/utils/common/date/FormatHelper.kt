/*
 * Rewrites ASCII digits 0 to 9 as the Persian digits at the same index of persianNumbers, turns ٫
 * into ، and copies every other character unchanged; empty input returns empty.
 */
package com.sollevan.zap.zapdriver.utils.common.date

object FormatHelper {
    private val persianNumbers = arrayOf(
        "۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"
    )

    fun toPersianNumber(text: String): String {
        if (text.isEmpty()) return ""

        var output = ""
        for (c in text) {
            if (c in '0'..'9') {
                val number = c.toString().toInt()
                output += persianNumbers[number]
            } else if (c == '٫') {
                output += '،'
            } else {
                output += c
            }
        }
        return output
    }
}
