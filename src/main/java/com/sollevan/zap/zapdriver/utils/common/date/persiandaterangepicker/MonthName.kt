package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

/**
 * Persian month name for its number, from Farvardin = 1 to Esfand = 12 (the reverse of
 * getMonthNumber); any other number gives an empty string.
 */
fun getMonthName(index: Int): String {
    return when (index) {
        1 -> "فروردین"
        2 -> "اردیبهشت"
        3 -> "خرداد"
        4 -> "تیر"
        5 -> "مرداد"
        6 -> "شهریور"
        7 -> "مهر"
        8 -> "آبان"
        9 -> "آذر"
        10 -> "دی"
        11 -> "بهمن"
        12 -> "اسفند"
        else -> ""
    }
}
