/*
 * Renders one filter chip for the item at index i of a lazy list. The chip draws its options from
 * the shared filterAreaListBottomSheet, and its selected state comes from isActivate in
 * stateGetPolygon. On click it first clears the dropdown selection through the view model with an
 * empty name and -1. It then asks for polygons for the muted area selection, passing null instead
 * of an empty list.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.FilterChipWithBottom
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PolygonUiState
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected

private class FilterChipItemContent(
    private val items: List<GeoExtAreaHeadersItem?>,
    private val stateGetPolygon: MutableState<PolygonUiState>,
    private val broadCastViewModel: BroadCastViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        // items[i] and filterAreaListBottomSheet must be non-null when this runs, or the !! throws
        // a NullPointerException, and i must lie within items.
        FilterChipWithBottom(
            filterOption = items[i]!!,
            list = filterAreaListBottomSheet!!,
            index = i,
            onChipClick = {
                broadCastViewModel.onUiEvent(
                    FilterSelectionUiEvent.OnDropDownItemSelected("", -1)
                )
                broadCastViewModel.getPolygonByAreaType(
                    list = if (filterAreaListMuteSelected.isEmpty()) null else filterAreaListMuteSelected
                )
            },
            selected = stateGetPolygon.value.isActivate
        )
    }
}
