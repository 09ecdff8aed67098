/*
 * Moves forward one month unless monthCount is already the last index of state.months.
 * monthNameIndex goes up, wrapping from 12 to 1 and adding one to yearNumber, and list element 0
 * becomes the new month.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import kotlin.jvm.internal.Ref

class NextMonthAction(private val list: Ref.ObjectRef<MutableList<PersianCalendar>>, private val monthCount: MutableState<Int>) : () -> Unit {
    override fun invoke() {

        // Update the month name index and the year number
        if (monthCount.value + 1 < state.months.size) { if(monthNameIndex.intValue < 12) monthNameIndex.intValue += 1 else { monthNameIndex.intValue = 1 ; yearNumber.intValue += 1 } }

        // Load the next month
        if (monthCount.value + 1 < state.months.size) {

            // Example: with 3 months and monthCount 1, 2 < 3 passes and element 0 becomes
            // state.months[2]. A further call sees 3 < 3 and does nothing.
            monthCount.value += 1
            list.element[0] = state.months[monthCount.value]
        }
    }
}
