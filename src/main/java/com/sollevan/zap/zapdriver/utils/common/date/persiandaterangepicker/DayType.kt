/*
 * How a calendar day cell is drawn: range start, range end, today or plain.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

enum class DayType {
    Start,
    End,
    Today,
    Day,
}
