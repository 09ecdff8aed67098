/*
 * Loads more broadcast shifts as the user scrolls a lazy list. load() watches the scroll state.
 * When scrolling stops with the last loaded row on screen and the page count shows more pages
 * remain, it advances the shared page counter and asks BroadCastViewModel for that page. The
 * request reuses the polygon and time slot held in the polygon state and the shared area filters,
 * so each new page follows the current filter.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift

internal class ShiftPageLoader(
    private val listState: LazyListState,
    private val broadCastViewModel: BroadCastViewModel,
    private val pageSize: Int,
    private val stateShiftList: MutableState<ShiftListUiState>,
    private val stateGetPolygon: MutableState<PolygonUiState>,
) {
    // Requests the next page once scrolling stops while the last loaded item is visible
    suspend fun load() {
        // snapshotFlow emits only when isScrollInProgress changes, so each stop is checked once;
        // the flow never completes, so load() suspends until its coroutine is cancelled.
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (!isScrolling) {
                // An empty list gives -1 here, which no visible item index matches, so nothing is
                // requested.
                val last = dataList.lastIndex
                val visible = listState.layoutInfo.visibleItemsInfo
                if (visible.isNotEmpty() && visible.any { it.index == last }) {
                    stateShiftList.value.shiftListData!!.let {
                        // Pages count from zero: with totalPages 3, currentPage 1 requests page 2,
                        // while currentPage 2 requests nothing.
                        if (it.currentPage!! < it.totalPages!! - 1) {
                            // The counter is set before the call so that the request, and the next
                            // check, both use the new page.
                            currentPage.intValue = it.currentPage!! + 1
                            broadCastViewModel.getBroadcastShiftSelection(
                                BroadCastShiftSelectionRM(
                                    dateId = dayId.intValue,
                                    polygonId = stateGetPolygon.value.polyGonId.takeIf { it != -1 },
                                    timeSlotValue = stateGetPolygon.value.timeSlotValue.takeIf { it != -1 },
                                    extraHeadersFilter = Constants.extraAreaListSelected.takeIf {
                                        // An empty extra-area list is sent as null rather than as
                                        // an empty list.
                                        Constants.extraAreaListSelected!!.size > 0
                                    },
                                    pageIndex = currentPage.intValue,
                                    pageSize = pageSize
                                ),
                                list = filterAreaSelectionShift.takeIf {
                                    filterAreaSelectionShift!!.size > 0
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
