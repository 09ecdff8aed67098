/*
 * Builds lazy-list content with one item per calendar header, and passes each item its index, its
 * element, the whole list, the view model, the page size and the shared state holders.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.broadcast.CalendarHeadersItem

fun BroadCastRowItems(
    data: List<CalendarHeadersItem>,
    monthName: MutableState<String>,
    dayDate: MutableState<String>,
    broadCastViewModel: BroadCastViewModel,
    pageSize: Int,
    stateGetPolygon: MutableState<PolygonUiState>,
    refreshing: MutableState<Boolean>
): LazyListScope.() -> Unit {
    // Nothing is read from data until the list runs this lambda on its scope.
    return {
        items(count = data.size, contentType = selectShiftItemContentType(data), itemContent = { i -> SelectShiftItemContent(i, data[i], data, broadCastViewModel, pageSize, monthName, dayDate, stateGetPolygon, refreshing) })
    }
}
