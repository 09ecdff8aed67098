/*
 * Shows each PersianCalendar in list as a lazy item drawn by CalendarMonth with the given colors,
 * and stores each calendar into dataCalendar as its item composes.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import kotlin.jvm.internal.Ref

class CalendarListContent(private val list: Ref.ObjectRef<MutableList<PersianCalendar>>, private val colors: DateRangePickerColors, private val dataCalendar: MutableState<PersianCalendar>): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Items are keyed by timeInMillis, so every calendar in the list needs a distinct instant.
        lazyListScope.items(
            items = list.element,
            key = { calendar -> calendar.timeInMillis },
            contentType = { PersianCalendar::class }
        ) { calendar ->
            dataCalendar.value = calendar
            CalendarMonth(state = state, colors = colors, calendar = calendar)
        }
    }
}
