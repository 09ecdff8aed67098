/*
 * Holds the building blocks of the broadcast filter sheet: step bar items and dividers,
 * pill-shaped area tags, the polygon search menu, the start hour picker block, a gradient button
 * and the three item wrappers of the filter list. Selections leave as FilterSelectionUiEvent
 * values or id callbacks. SearchField sends its event straight to BroadCastViewModel.onUiEvent,
 * while Columns and TabAreaCustomItem leave the handling to their caller. The item wrappers only
 * apply the section builders FilterSelectionHeader, FilterAreaSection and PolygonDropdownSection
 * to the current LazyItemScope.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PickerShift
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.PolygonUiState
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green1
import com.sollevan.zap.zapdriver.ui.theme.grey_9DA1B4
import com.sollevan.zap.zapdriver.ui.theme.grey_E7E9F0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.SearchableExpandedDropDownMenu
import kotlinx.coroutines.CoroutineScope

/**
 * One step of the filter sheet's step bar; the open step is drawn in blue.
 */
@Composable
fun StepItem(isOpen: Boolean, text: String, onClick: () -> Unit) {
    // Clip comes before clickable so the ripple is rounded, and padding comes after clickable so
    // the whole padded area takes the tap.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = if (isOpen) blue_2F52E0 else grey_9DA1B4,
        style = MaterialTheme.typography.labelMedium
    )
}

// Short line between two steps of the step bar
@Composable
fun CustomDivider() {
    // Fixed 24.dp width, so the step bar's length depends only on the number of steps and their
    // texts.
    Divider(modifier = Modifier.width(24.dp), thickness = 1.dp, color = grey_E7E9F0)
}

/**
 * Area tag of the filter sheet, green while selected.
 */
@Composable
fun ParentTag(title: String, clicked: Boolean, onClick: () -> Unit) {
    // One colour serves both the text and the border, so a selected tag is green all over.
    val contentColor = if (clicked) green1 else cool_grey
    // The outer padding spaces neighbouring tags outside the pill. Background, border and clip
    // share the 50.dp shape so fill, outline and ripple line up, and the inner padding gives the
    // text room inside the pill.
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .background(if (clicked) green0 else white, RoundedCornerShape(50.dp))
            .border(1.dp, contentColor, RoundedCornerShape(50.dp))
            .clip(RoundedCornerShape(50.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = contentColor,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Searchable menu of the polygons loaded for the chosen areas; picking one stores it in the
 * view model's polygon state.
 */
@Composable
fun SearchField(viewModel: BroadCastViewModel, context: Context) {
    // Reading stateGetPolygon.value here makes the menu redraw when the polygon list or the
    // selection changes.
    val state = viewModel.stateGetPolygon.value
    SearchableExpandedDropDownMenu(
        modifier = Modifier.fillMaxWidth(),
        selectedItem = state.selectedItemMenu,
        items = state.polygonData,
        onItemSelected = { polygon ->
            viewModel.onUiEvent(FilterSelectionUiEvent.OnDropDownItemSelected(polygon.title!!, polygon.id!!))
        },
        dropdownItem = dropDownMenuItemContent,
        onAddClick = { },
        onClick = { }
    )
}

/**
 * The filter values under the polygon search: the start hour of the shift. A refresh of the picker
 * clears the hour; keyboardController closes the keyboard the search may have left open.
 */
@Composable
fun Columns(
    modifier: Modifier,
    state: PolygonUiState,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    onEvent: () -> Unit,
    onFocusItemClick: (FilterSelectionUiEvent) -> Unit,
) {
    Column(modifier = modifier) {
        // A pick hides the keyboard first and then forwards the hour; a refresh forwards -1 and
        // leaves the keyboard as it is.
        PickerShift(
            onValueChange = {
                keyboardController?.hide()
                onFocusItemClick(FilterSelectionUiEvent.OnValueChangedPickerShift(it))
            },
            onValueRefresh = {
                onFocusItemClick(FilterSelectionUiEvent.OnValueChangedPickerShift(-1))
            }
        )
        // Thin line closing the picker block.
        Divider(thickness = 1.dp, color = grey_E7E9F0)
    }
}

/**
 * Box in place of a Button so the fill can be any Brush. Clip before background and clickable
 * rounds both the gradient and the ripple, and the caller's modifier comes first so its size and
 * spacing wrap the shape.
 */
@Composable
fun GradientButton(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
    gradient: Brush,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(gradient)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, style = textStyle)
    }
}

// Area tab of the filter list; a tap reports the area's id
@Composable
fun TabAreaCustomItem(filterCustomItemModel: GeoExtAreaHeadersItem, onSelectItem: (Int) -> Unit) {
    // title and id must not be null, or composing or tapping the tag throws. The clicked flag
    // comes from the item, so the tag turns green only when the caller updates that list item.
    ParentTag(
        title = filterCustomItemModel.title!!,
        clicked = filterCustomItemModel.clicked,
        onClick = { onSelectItem(filterCustomItemModel.id!!) }
    )
}

// The three sections of FilterSelectionLazyColumn: header, areas and polygon menu
@Composable
fun LazyItemScope.FilterItemOne(
    broadCastViewModel: BroadCastViewModel,
    stateGetPolygon: MutableState<PolygonUiState>,
) {
    // FilterSelectionHeader returns a value that is invoked here, inside this item, to emit the
    // header.
    with(FilterSelectionHeader(broadCastViewModel, stateGetPolygon)) { invoke() }
}

@Composable
fun LazyItemScope.FilterItemTwo(
    stateGetPolygon: MutableState<PolygonUiState>,
    broadCastViewModel: BroadCastViewModel,
) {
    // FilterAreaSection returns a function of LazyItemScope, which is applied to this item's
    // scope.
    FilterAreaSection(stateGetPolygon, broadCastViewModel)(this)
}

@Composable
fun LazyItemScope.FilterItemThree(
    keyboardController: SoftwareKeyboardController?,
    stateGetPolygon: MutableState<PolygonUiState>,
    broadCastViewModel: BroadCastViewModel,
) {
    // Same pattern as FilterItemTwo, with the keyboard controller passed on to the polygon
    // section.
    PolygonDropdownSection(keyboardController, stateGetPolygon, broadCastViewModel)(this)
}
