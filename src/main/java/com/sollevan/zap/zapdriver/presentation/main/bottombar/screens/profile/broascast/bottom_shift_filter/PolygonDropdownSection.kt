/*
 * Renders the polygon picker block as one lazy-list item: a grey label, a searchable dropdown
 * filled from PolygonUiState.polygonData, and a divider under it. The class keeps the screen's
 * shared state, the BroadCastViewModel and an optional keyboard controller, and calling the
 * instance with a LazyItemScope emits the UI. Data flows one way here: the list and the current
 * selection are read from the state, and a chosen polygon goes out as an OnDropDownItemSelected
 * event carrying its title and id.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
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
import com.sollevan.zap.zapdriver.utils.common.SearchableExpandedDropDownMenu

/**
 * A null keyboardController is allowed; the click handler below then skips showing the keyboard.
 */
class PolygonDropdownSection(
    private val keyboardController: SoftwareKeyboardController?,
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
                text = stringResource(id = R.string.polygon),
                color = grey3,
                style = TextStyle(
                    fontFamily = fonts,
                    fontWeight = FontWeight.W400,
                    fontSize = 14.sp
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Both values are read from state.value during composition, so when state.value is
            // replaced by another object, this item recomposes with the new list and selection.
            val polygonData = state.value.polygonData
            val selectedItemMenu = state.value.selectedItemMenu

            // Selecting a polygon whose title or id is null does nothing, so an entry missing
            // either is ignored. The display text uses orEmpty, so such an entry still shows as a
            // blank row. This section never writes state, so the shown selection changes only if
            // the view model does. A tap shows the soft keyboard when a controller exists.
            SearchableExpandedDropDownMenu(
                modifier = Modifier.fillMaxWidth(),
                selectedItem = selectedItemMenu,
                items = polygonData,
                onItemSelected = { polygon ->
                    val title = polygon.title
                    val id = polygon.id
                    if (title != null && id != null) {
                        // The event carries the title and id as separate arguments rather than the
                        // polygon object, so only those two fields reach the view model.
                        model.onUiEvent(FilterSelectionUiEvent.OnDropDownItemSelected(title, id))
                    }
                },
                dropdownItem = { polygon ->
                    Text(text = polygon.title.orEmpty())
                },
                onAddClick = { /* no-op */ },
                onClick = { keyboardController?.show() }
            )
        }
        // Unlike the geo-area section, this divider has no spacers around it and sits directly
        // under the white Column.
        Divider(thickness = 1.dp, color = grey_E7E9F0)
    }
}
