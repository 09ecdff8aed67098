/*
 * Draws one day cell in a lazy row of shift dates and reloads broadcast shift selections for that
 * day when it is tapped. The first and last entries get spacers around them. The header month and
 * day state is seeded once from the entry with id 1. A click clears the shared list and paging,
 * stores the chosen day in shared state and Constants.dateBottom, asks BroadCastViewModel for the
 * first page with the current polygon, time slot and area filters, and then flags a refresh.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.CalendarHeadersItem
import com.sollevan.zap.zapdriver.data.model.shift_model.Dates
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift.WeekDayItem
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift

@Composable
fun LazyItemScope.SelectShiftItemContent(
    i: Int,
    date: CalendarHeadersItem?,
    data: List<CalendarHeadersItem?>,
    broadCastViewModel: BroadCastViewModel,
    pageSize: Int,
    monthName: MutableState<String>,
    dayDate: MutableState<String>,
    stateGetPolygon: MutableState<PolygonUiState>,
    refreshing: MutableState<Boolean>
) {
                        // Only the first entry gets leading space, and the last gets trailing
                        // space further down, so a one-item list gets both.
                        if (i == 0) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        // Keyed on Unit, so this runs once when the item enters composition rather
                        // than on every recomposition. Only the entry with id 1, which the cell
                        // also marks as today, writes the header month and day.
                        LaunchedEffect(key1 = Unit, block = {
                            if (date!!.id == 1) {
                                monthName.value = date.monthTitle!!
                                dayDate.value = date.dayNumber.toString()

                                Constants.dateBottom = "${date.dayNumber} ${date.monthTitle}"
                            }
                        })
                        // The click sets the page back to 0 before the request is built, so each
                        // newly chosen day starts from the first page. A polygon id of null or -1,
                        // a time slot of -1, or an empty area list is each sent as null. For
                        // example, polyGonId 5 with timeSlotValue -1 sends polygonId 5 and no time
                        // slot.
                        WeekDayItem(
                            Dates(
                                isToday = date!!.id == 1,
                                dayOfWeek = date.dayWeekTitle,
                                date = "تست/" + "${date.dayNumber}/" + date?.monthTitle
                            ),
                            index = i,
                            onClick = {

                                dataList.removeAll(dataList.toList())
                                dataList.clear()
                                currentPage.intValue = 0

                                dayId.intValue = date.id!!
                                monthName.value = date.monthTitle!!
                                dayDate.value = date.dayNumber.toString()

                                Constants.dateBottom = "${date.dayNumber} ${date.monthTitle}"

                                broadCastViewModel.getBroadcastShiftSelection(
                                    body = BroadCastShiftSelectionRM(
                                        dateId = date.id!!,
                                        fleetId = null,
                                        polygonId = if (stateGetPolygon.value.polyGonId != null && stateGetPolygon.value.polyGonId != -1) stateGetPolygon.value.polyGonId else null,
                                        timeSlotValue = if (stateGetPolygon.value.timeSlotValue != -1) stateGetPolygon.value.timeSlotValue else null,
                                        extraHeadersFilter = if (Constants.extraAreaListSelected!!.size > 0) Constants.extraAreaListSelected else null,
                                        pageIndex = currentPage.intValue,
                                        pageSize = pageSize
                                    ),
                                    list = if (filterAreaSelectionShift!!.size > 0) filterAreaSelectionShift else null
                                )

                                refreshing.value = true

                                checkUpdate.value = true
                            }
                        )

                        if (i == data.size - 1) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
}
