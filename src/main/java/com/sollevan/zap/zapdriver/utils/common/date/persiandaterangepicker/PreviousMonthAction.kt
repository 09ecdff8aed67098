/*
 * Moves back one month unless monthCount is 0. monthNameIndex goes down, wrapping from 1 to 12 and
 * taking one from yearNumber, and list element 0 becomes the earlier month.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import kotlin.jvm.internal.Ref

class PreviousMonthAction(private val list: Ref.ObjectRef<MutableList<PersianCalendar>>, private val monthCount: MutableState<Int>) : () -> Unit {
    override fun invoke() {

        // Update the month name index and the year number
        if (monthCount.value != 0) { if(monthNameIndex.intValue > 1) monthNameIndex.intValue -= 1 else { monthNameIndex.intValue = 12 ; yearNumber.intValue -= 1 } }

        // Load the previous month
        if (monthCount.value != 0) {

            // Example: from monthCount 1 with monthNameIndex 1, the index wraps to 12, the year
            // drops by one, and element 0 becomes state.months[0].
            monthCount.value -= 1
            list.element[0] = state.months[monthCount.value]
        }
    }
}
