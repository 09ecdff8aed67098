/*
 * Renders the geo-area filter block as one item of a lazy list: a grey label, a centred horizontal
 * row of area tabs built from the shared filterAreaListBottomSheet list, and a divider with
 * spacing. The class keeps the screen's MutableState<PolygonUiState> and the BroadCastViewModel,
 * and calling the instance with a LazyItemScope emits the UI. A tab tap first writes
 * selectedTabMenu into the shared state and then sends OnTabItemSelected to the view model, so
 * anything reading the state sees the new tab by the time the model handles the event.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PolygonUiState
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey_E7E9F0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet

/**
 * Holds only references passed in by the caller, so the same instance can be invoked on every
 * recomposition without keeping its own state.
 */
class FilterAreaSection(
    private val state: MutableState<PolygonUiState>,
    private val model: BroadCastViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        Column(
            modifier = Modifier.fillMaxWidth().background(white),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.geo_area),
                color = grey3,
                style = TextStyle(
                    fontFamily = fonts,
                    fontWeight = FontWeight.W400,
                    fontSize = 14.sp
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The list is read from a top-level value during composition; when it is null only the
            // label and the 16 dp spacer appear and no tabs are shown.
            if (filterAreaListBottomSheet != null) {

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The index is ignored; each entry becomes one TabAreaCustomItem, and an empty
                    // list gives an empty row of zero tab items.
                    itemsIndexed(
                        items = filterAreaListBottomSheet!!,
                        itemContent = { _, item ->
                            TabAreaCustomItem(
                                filterCustomItemModel = item,
                                onSelectItem = { id ->
                                    state.value = state.value.copy(
                                        selectedTabMenu = id
                                    )
                                    model.onUiEvent(FilterSelectionUiEvent.OnTabItemSelected(item.id))
                                }
                            )
                        }
                    )
                }
            }
        }

        // These three sit outside the white Column, so the 10 dp gaps and the 1 dp divider are not
        // on its white background.
        Spacer(modifier = Modifier.height(10.dp))
        Divider(thickness = 1.dp, color = grey_E7E9F0)
        Spacer(modifier = Modifier.height(10.dp))
    }
}
