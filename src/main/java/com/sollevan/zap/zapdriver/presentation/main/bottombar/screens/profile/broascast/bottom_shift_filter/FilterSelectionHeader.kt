/*
 * Draws the header of the filter section. On the left are a filter icon and title, and on the
 * right is a red delete-filters text whose click resets every filter. The click handler changes
 * shared top-level state: filterAreaList, filterListPolygoneNameBased, dataList,
 * filterAreaListMuteSelected, filterAreaListBottomSheet and showFilterDelete. Between those steps
 * it calls BroadCastViewModel, so each view-model call sees whatever the lists hold at that
 * moment. A 16 dp spacer follows the row inside the same lazy item.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PolygonUiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dataList
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dayId
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.red_E2394D
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaList
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased

internal class FilterSelectionHeader(
    private val broadCastViewModel: BroadCastViewModel,
    private val stateGetPolygon: MutableState<PolygonUiState>
) {
    /**
     * Must be called from a LazyItemScope, for example inside item { } of a LazyColumn, because it
     * is an extension on that scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.filter_icon),
                    contentDescription = null,
                    tint = cblack,
                    modifier = Modifier.size(22.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(id = R.string.filters),
                    style = MaterialTheme.typography.labelLarge,
                    color = cblack,
                )
            }
            Text(
                text = stringResource(id = R.string.delete_filters),
                style = MaterialTheme.typography.labelSmall,
                color = red_E2394D,
                modifier = Modifier
                    .clickable {
                        // The removal and the shift reload below run only if filterAreaList holds
                        // an entry with id 500. Without one, no broadcast shift request is sent
                        // from here, but the reset steps after the let still run. Every entry must
                        // be non-null.
                        filterAreaList!!.find {
                            it!!.id == 500
                        }?.let {
                            if (it.id == 500) {
                                filterAreaList!!.remove(it)
                                filterListPolygoneNameBased!!.clear()
                                dataList.clear()
                                // The request carries dayId, two nulls, the time slot, the extra
                                // area list, 0 and 30. A timeSlotValue of -1 is sent as null, and
                                // 3 is sent as 3. An empty extraAreaListSelected is sent as null.
                                // filterAreaListMuteSelected is read here before it is emptied
                                // further down, so this request still carries the old muted
                                // selection.
                                broadCastViewModel.getBroadcastShiftSelection(
                                    BroadCastShiftSelectionRM(
                                        dayId.intValue,
                                        null,
                                        null,
                                        if (stateGetPolygon.value.timeSlotValue == -1) null else stateGetPolygon.value.timeSlotValue,
                                        if (Constants.extraAreaListSelected!!.size > 0) Constants.extraAreaListSelected else null,
                                        0,
                                        30,
                                    ),
                                    if (filterAreaListMuteSelected!!.size >= 1) filterAreaListMuteSelected!! else null,
                                )
                            }
                        }
                        // Sets the flag to false before it is sent in OnTagFilterActivate below,
                        // so the view model receives false.
                        showFilterDelete.value = false
                        if (filterAreaListMuteSelected.isNotEmpty()) {
                            // Empties the muted selection. After this, a later chip click in
                            // FilterChipItemContent finds it empty and requests polygons with
                            // null.
                            filterAreaListMuteSelected.removeAll(filterAreaListMuteSelected.toSet())
                        }
                        // Unmarks every chip option in the bottom sheet, which requires every
                        // entry to be non-null.
                        filterAreaListBottomSheet!!.forEach {
                            if (it!!.clicked) it.clicked = false
                        }
                        broadCastViewModel.onUiEvent(
                            FilterSelectionUiEvent.OnTagFilterActivate(
                                showFilterDelete.value
                            )
                        )
                        // Clears the dropdown selection with the same empty name and -1 that a
                        // chip click sends.
                        broadCastViewModel.onUiEvent(
                            FilterSelectionUiEvent.OnDropDownItemSelected("", -1)
                        )
                        // Requests polygons with no area filter, the same call a chip click makes
                        // when the muted selection is empty.
                        broadCastViewModel.getPolygonByAreaType(list = null)
                    },
            )
        }
        // Sits outside the Row, so it adds 16 dp of vertical space below the whole header.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
