package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

internal enum class DayType {
    Start,
    End,
    Today,
    Day,
}
