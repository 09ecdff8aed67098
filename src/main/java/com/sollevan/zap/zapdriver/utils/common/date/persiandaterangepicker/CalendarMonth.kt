/*
 * Draws one Persian calendar month as a seven-column grid of day cells for a date range picker.
 * The month comes from the passed calendar. The picker state supplies the first-day offset, the
 * day count and the week count, and for each day it decides whether the day is selected, whether
 * it lies in the range, and its day type. Each cell's millisecond time feeds both those lookups
 * and click selection.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import android.util.Log
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar

@Composable
fun CalendarMonth(
    modifier: Modifier = Modifier,
    state: DateRangePickerState = rememberDateRangePickerState(null, 1398..1409, null),
    colors: DateRangePickerColors = DateRangePickerDefaults.colors(),
    calendar: PersianCalendar,
) {

    Log.e("time","time state: "+state.getDates(calendar))

    // The first value sets how many empty cells lead the grid, and the second sets how many day
    // cells follow; both are remembered without keys.
    val (firstDayAtMonth,daysInMonth) = remember { state.getDates(calendar) }

    val dayIterator = remember { (1..daysInMonth).toList() }

    // Sets the grid height; for example, 5 weeks gives 5 * 48 = 240.dp.
    val maximumWeeks = remember { state.getMaximumWeeks(firstDayAtMonth,daysInMonth) }

    // Each week row is 48.dp high
    LazyVerticalGrid(
        modifier = modifier
            .size(DateRangePickerTokens.daysOfWeekWidth, (maximumWeeks * 48).dp),
        columns = GridCells.Fixed(7)
    ) {

                // Empty cells before the first day of the month
                for (index in 0 until firstDayAtMonth) {
                    item(content = ComposableSingletonsCalendarMonth.lambda1)
                }

                items(
                    count = dayIterator.size,
                ) { index ->

                    val dayOfMonth = dayIterator[index]

                    // Works on a clone so that setting the day leaves the passed-in calendar on
                    // its month.
                    val day = calendar.clone() as PersianCalendar

                    day.persianDay = dayOfMonth

                    val entrystartDate = state.selectedStartDate
                    val entryendDate = state.selectedEndDate


                    // Keyed on the selected start and end, so these three lookups rerun only when
                    // the selection changes.
                    val isSelectedDay = remember(entrystartDate, entryendDate) {
                        state.isSelected(
                            timeInMillis = day.timeInMillis
                        )
                    }
                    val isSelectedRange = remember(entrystartDate, entryendDate) {
                        state.isInRange(
                            timeInMillis = day.timeInMillis
                        )
                    }
                    val type = remember(entrystartDate, entryendDate) {
                        state.getDayType(
                            timeInMillis = day.timeInMillis
                        )
                    }


                    // A click hands this day's millis to the state, which changes the keys above.
                    CalendarDay(
                        date = dayOfMonth,
                        selected = isSelectedDay,
                        dayType = type,
                        isRangeFill = isSelectedRange,
                        colors = colors,
                        onClick = {
                            state.select(day.timeInMillis)
                        }
                    )


                }

    }

}

@Composable
@Preview
 fun CalendarMonthPreview() {
    // The preview uses the default state and colors on year 1370, month 4.
    val calendar = PersianCalendar()
    calendar.persianYear = 1370
    calendar.persianMonth = 4
    CalendarMonth(
        calendar = calendar
    )
}
