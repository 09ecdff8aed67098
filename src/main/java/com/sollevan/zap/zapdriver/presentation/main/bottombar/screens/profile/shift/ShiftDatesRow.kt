/*
 * Builds a lazy row with a single item that holds one WeekDayItem for each date of the current
 * shift, with a 16dp spacer at each end. The third '/'-separated part of each date string is read
 * as the day of month. The first date writes its label into Constants.dateBottom once, and
 * clicking any day overwrites that shared value.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.sollevan.zap.zapdriver.data.model.shift_model.Dates
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.utils.constants.Constants
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

internal class ShiftDatesRow(private val currentShift: ShiftModel?) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            // A null shift or a null dates list leaves the item empty.
            currentShift?.dates?.forEachIndexed { index, dates ->
                if (index == 0) {
                    Spacer(Modifier.width(16.dp))
                }
                // With Unit as the key, each effect runs only once, on first composition. Only
                // index 0 writes: for a date "a/b/07", "07" parses to 7, giving "7 <monthTitle>".
                LaunchedEffect(Unit) {
                    if (index == 0) {
                        val text = dates.date!!.split("/")[2].toInt().toString() + " " + dates.monthTitle
                        Constants.dateBottom = text
                    }
                }
                // Day of month without its leading zero
                val str = if (dates.date!!.split("/")[2].toInt() < 10)
                    // Splitting "07" on "0" gives ["", "7"], and index 1 is "7". Days of 10 or
                    // more take the else branch unchanged.
                    dates.date!!.split("/")[2].split("0")[1]
                else dates.date!!.split("/")[2]

                WeekDayItem(
                    Dates(
                        isToday = dates.isToday,
                        dayOfWeek = dates.dayOfWeek,
                        date = "تست" + "/" + str + "/" + dates.monthTitle
                    ),
                    index,
                    {
                        val day = if (dates.date!!.split("/")[2].toInt() < 10)
                            dates.date!!.split("/")[2].split("0")[1]
                        else dates.date!!.split("/")[2]
                        // The click handler writes "5 <month>", the same form the first-date effect
                        // above uses.
                        Constants.dateBottom = "$day ${dates.monthTitle}"
                    }
                )
                // This trailing spacer matches the leading one added at index 0.
                if (index == currentShift?.dates?.lastIndex) Spacer(Modifier.width(16.dp))
            }
        }
    }
}
