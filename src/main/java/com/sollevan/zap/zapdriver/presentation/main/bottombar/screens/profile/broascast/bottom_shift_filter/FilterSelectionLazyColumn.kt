/*
 * Fills a LazyListScope with the content of a shift filter sheet: three filter sections, a shift
 * picker and an apply button, each as its own list item. Every item shares one BroadCastViewModel
 * and one MutableState<PolygonUiState>, so choices made in the upper sections are read from that
 * state when apply is pressed. Apply clears shared result and filter lists, records the chosen
 * menu item, requests the broadcast header, builds a shift selection request from the state and
 * shared selections, sends it with the mute list and then closes the sheet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ButtonApplyFilter
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PickerShift
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PolygonUiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dataList
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dayId
import com.sollevan.zap.zapdriver.ui.theme.grey_E7E9F0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever LazyColumn content is
 * expected; the captured constructor values are reused every time the list content is built.
 */
class FilterSelectionLazyColumn(
    private val broadCastViewModel: BroadCastViewModel,
    private val stateGetPolygon: MutableState<PolygonUiState>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismissRequest: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListState: LazyListScope) {
        lazyListState.item {
            FilterItemOne(
                broadCastViewModel = broadCastViewModel,
                stateGetPolygon = stateGetPolygon
            )
        }
        lazyListState.item {
            FilterItemTwo(
                stateGetPolygon = stateGetPolygon,
                broadCastViewModel = broadCastViewModel
            )
        }

        lazyListState.item {
           FilterItemThree(
               keyboardController = keyboardController,
               stateGetPolygon = stateGetPolygon,
               broadCastViewModel = broadCastViewModel
           )
        }

        lazyListState.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(16.dp))

                // Each picker change is forwarded to the view model as an
                // OnValueChangedPickerShift event, and the refresh callback does nothing.
                PickerShift(
                    onValueChange = {
                        broadCastViewModel.onUiEvent(
                            FilterSelectionUiEvent.OnValueChangedPickerShift(
                                it
                            )
                        )
                    },
                    onValueRefresh = {
                    }
                )

                Divider(thickness = 1.dp, color = grey_E7E9F0)
            }

            Spacer(modifier = Modifier.height(15.dp))
        }
        lazyListState.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 45.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top
            ) {
                ButtonApplyFilter {

                    // The shared dataList is emptied before the new requests are made, so results
                    // from the previous filter are not kept.
                    dataList.removeAll(dataList.toList())
                    dataList.clear()


                    // The name-based polygon filter is cleared only when it exists and holds
                    // entries. The add below still uses !!, so it needs this list to be non-null.
                    if (filterListPolygoneNameBased != null && filterListPolygoneNameBased!!.isNotEmpty()) {
                        filterListPolygoneNameBased!!.clear()
                    }

                    // A non-empty selected menu text becomes the only entry in the name-based
                    // filter. Its other constructor values are fixed.
                    if (stateGetPolygon.value.selectedItemMenu.isNotEmpty()) {
                        filterListPolygoneNameBased!!.add(
                            GeoExtAreaHeadersItem(
                                500,
                                stateGetPolygon.value.selectedItemMenu, true, true,false
                            )
                        )
                    }


                    // The header request is issued before the shift selection request below.
                    broadCastViewModel.getAppBroadcastHeader()


                    /**
                     * dayId
                     * Polygon
                     * Shift -> timeSlot
                     * Service Area
                     */

                    val dayIdvalue: Int = dayId.intValue

                    // polygonId is sent as null when polyGonId is -1. Any other value is passed on
                    // unchanged, for example 7 is sent as 7.
                    var polygonValueValue: Int? = null

                    if (stateGetPolygon.value.polyGonId != -1 || stateGetPolygon.value.polyGonId == null) {
                        polygonValueValue = stateGetPolygon.value.polyGonId
                    }

                    var shiftValueValue: Int? = null

                    // -1 in timeSlotValue means no shift is chosen. For example, 3 sends
                    // timeSlotValue 3, and -1 sends null.
                    if (stateGetPolygon.value.timeSlotValue != -1) {
                        shiftValueValue = stateGetPolygon.value.timeSlotValue
                    }


                    var serviceList: ArrayList<Int>? = null

                    // An empty service selection is sent as null rather than as an empty list. The
                    // !! requires extraAreaListSelected to be non-null.
                    if (Constants.extraAreaListSelected!!.size > 0) {
                        serviceList = Constants.extraAreaListSelected
                    }


                    // Each apply starts again from the first page (pageIndex 0) with 30 items per
                    // page and no fleet filter.
                    val modelFilter = BroadCastShiftSelectionRM(
                        dateId = dayIdvalue,
                        fleetId = null,
                        polygonId = polygonValueValue,
                        timeSlotValue = shiftValueValue,
                        extraHeadersFilter = serviceList,
                        pageIndex = 0,
                        pageSize = 30,
                    )

                    var muteList: ArrayList<Int>? = null


                    // The mute list follows the same rule. It is passed only when it has at least
                    // one entry, and is null otherwise.
                    if (filterAreaListMuteSelected!!.size >= 1) {
                        muteList = filterAreaListMuteSelected!!
                    }


                    broadCastViewModel.getBroadcastShiftSelection(
                        body = modelFilter,
                        list = muteList
                    )

                    // The sheet is dismissed only after both view model requests have been
                    // started.
                    onDismissRequest.invoke()
                }

                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
