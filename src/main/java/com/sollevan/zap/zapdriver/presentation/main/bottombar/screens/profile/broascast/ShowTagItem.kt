/*
 * Draws one area-filter chip in a lazy list and decides what a tap on it does. Tapping the chip
 * with id 500 removes that chip, clears the polygon-name filter, the loaded shifts and the
 * dropdown choice, and then refetches page 0 without a polygon. Tapping a chip whose item has an
 * icon resets the mute and bottom-sheet selections and opens the filter bottom sheet. Tapping any
 * other chip clears the loaded shifts and refetches page 0 with the current polygon, time slot and
 * filters. Every path changes shared lists, not state owned by this class.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import android.util.Log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.FilterSelectionUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaList
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased

internal class ShowTagItem(
    private val items: List<GeoExtAreaHeadersItem>,
    private val broadCastViewModel: BroadCastViewModel,
    private val mainViewModel: MainViewModel,
    private val stateGetPolygon: MutableState<PolygonUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The same index is read from items here and from filterAreaList below, so both lists must
        // stay in the same order and length.
        val item = items[index]
        FilterChip(
            list = filterAreaList!!,
            index = index,
            selected = item.clicked,
            filterOption = item,
            onChipClick = {
                when (filterAreaList!![index]!!.id) {
                    // The branch is chosen by the id in filterAreaList, not by the id of item.
                    500 -> {
                        // Removing the tapped chip shifts the index of every chip after it.
                        filterAreaList!!.remove(filterAreaList!![index]!!)
                        filterListPolygoneNameBased!!.clear()
                        dataList.clear()
                        // An empty name with -1 resets the dropdown, matching the -1 that the
                        // takeIf checks treat as no selection.
                        broadCastViewModel.onUiEvent(
                            FilterSelectionUiEvent.OnDropDownItemSelected(
                                "",
                                -1
                            )
                        )

                        // Logs the mute-selection count only; nothing reads it.
                        Log.e(
                            "filterArea",
                            "filterAreaListMuteSelected!!.size : ${filterAreaListMuteSelected!!.size}"
                        )
                        // polygonId is left out, so the polygon filter is dropped, and page 0 of
                        // size 30 starts the list over.
                        broadCastViewModel.getBroadcastShiftSelection(
                            BroadCastShiftSelectionRM(
                                dateId = dayId.intValue,
                                timeSlotValue = stateGetPolygon.value.timeSlotValue.takeIf { it != -1 },
                                extraHeadersFilter = Constants.extraAreaListSelected.takeIf {
                                    Constants.extraAreaListSelected!!.size > 0
                                },
                                pageIndex = 0,
                                pageSize = 30
                            ),
                            list = filterAreaListMuteSelected.takeIf {
                                // The mute-selected list is sent only when it holds at least one
                                // entry; otherwise null is sent.
                                filterAreaListMuteSelected!!.size >= 1
                            }
                        )
                    }

                    else -> {
                        // hasIcon must be non-null; if it is null, the !! throws.
                        if (item.hasIcon!!) {
                            // Removing a copy of its own contents empties the list without
                            // changing it while it is being iterated.
                            filterAreaListMuteSelected!!.removeAll(filterAreaListMuteSelected.toList())
                            // Unselects every bottom-sheet option so the sheet opens with nothing
                            // chosen.
                            filterAreaListBottomSheet!!.forEach { it!!.clicked = false }
                            broadCastViewModel.onUiEvent(FilterSelectionUiEvent.OnTagFilterActivate(true))

                            // Tag filtering is switched on before the sheet is shown.
                            mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheet(inputValue = true))
                        } else {
                            dataList.removeAll(dataList.toList())
                            dataList.clear()
                            // The list was just emptied, so the fetch starts at page 0 rather than
                            // continuing from the shared page counter.
                            broadCastViewModel.getBroadcastShiftSelection(
                                BroadCastShiftSelectionRM(
                                    dateId = dayId.intValue,
                                    polygonId = stateGetPolygon.value.polyGonId.takeIf { it != -1 },
                                    timeSlotValue = stateGetPolygon.value.timeSlotValue.takeIf { it != -1 },
                                    extraHeadersFilter = Constants.extraAreaListSelected.takeIf {
                                        Constants.extraAreaListSelected!!.size > 0
                                    },
                                    pageIndex = 0,
                                    pageSize = 30
                                ),
                                list = filterAreaSelectionShift.takeIf {
                                    filterAreaSelectionShift!!.size > 0
                                },
                            )
                        }
                    }
                }
            }
        )
    }
}
