/*
 * Builds the second step of a shift area filter bottom sheet. It is a right-to-left scrolling
 * screen with a pinned step header, area tags, a search field, a result list and an apply button.
 * On first composition a one-time effect asks BroadCastViewModel for polygons of the shift's
 * selected areas. The same effect marks the matching bottom sheet entries as clicked, using
 * top-level values from the constants package that this code reads and changes without their being
 * passed in. Step labels, area tags and the list's onEvent callback only call onDismissRequest;
 * the apply button first sends a completion event to the view model.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker.PickerViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased

/**
 * Top-level, so it is a single value for the whole process that outlives this composable and is
 * shared with any other code that reads it. The effect below sets it to true when at least one
 * preselected area is found in the bottom sheet list. Nothing here sets it back to false.
 */
var showFilterDelete = mutableStateOf(false)

/**
 * The opt-in covers stickyHeader, which the foundation library marks as experimental. The three
 * view models default to Hilt or view model store instances, so callers normally pass only
 * onDismissRequest.
 */
@SuppressLint("MutableCollectionMutableState")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterSelectionContent(
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
    pickerViewModel: PickerViewModel = viewModel(),
    mainViewModel: MainViewModel = viewModel(),
    onDismissRequest: () -> Unit,
) {
    // Keyed on Unit, so this runs once when the sheet enters composition and not on recomposition.
    // It runs again only if the composable leaves composition and comes back.
    LaunchedEffect(Unit) {
        val filterIsEmpty = filterListPolygoneNameBased.isNullOrEmpty()
        // When no name-based polygon filter is stored, a drop-down selection event with index -1
        // is sent before the polygon request below.
        if (filterIsEmpty) {
            broadCastViewModel
                .onUiEvent(FilterSelectionUiEvent.OnDropDownItemSelected("", -1))
        }
        // Both branches pass the shift's current area selection to getPolygonByAreaType, and null
        // when there is none.
        if (filterAreaSelectionShift != null) {
            filterAreaSelectionShift?.let {
                broadCastViewModel.getPolygonByAreaType(it)
            }
        } else {
            broadCastViewModel.getPolygonByAreaType(null)
        }

        // Mark the areas already chosen for the shift as selected tags
        for (i in filterAreaSelectionShift.orEmpty()) {
            val z = i
            // The !! operators throw if the bottom sheet list, an entry or its id is null.
            // Example: a selection of ids 3 and 7 against entries with ids 3, 5 and 7 marks
            // entries 3 and 7 as clicked. It also adds 3 and 7 to the muted list and sends two
            // activate events.
            for (accordionData in filterAreaListBottomSheet!!) {
                if (accordionData!!.id!! == z) {
                    accordionData.clicked = true
                    filterAreaListMuteSelected.add(i)
                    showFilterDelete.value = true
                    // clicked was just set to true, so the activate event always carries true. An
                    // id that matches several entries gives one add and one event per match.
                    broadCastViewModel.onUiEvent(
                        FilterSelectionUiEvent.OnTagFilterActivate(
                            accordionData.clicked
                        )
                    )
                }
            }
        }


    }
    // remember keeps the same holder from the view model across recompositions. Its value is read
    // where the result list is built further down.
    val state = remember { broadCastViewModel.stateGetPolygon }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Forces right-to-left layout for the whole sheet and keeps the screen density while fixing
    // the font scale at 1. As a result, the sp text sizes here ignore the user's system font size
    // setting.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {


            // Every section is an item of this one list, so the whole sheet scrolls together while
            // the sticky header stays pinned at the top.
            LazyColumn(
                modifier = Modifier
                    .background(white)
                    .padding(
                        start = 15.dp,
                        end = 15.dp,
                        top = 0.dp,
                        bottom = 15.dp
                    ),


                content = {
                    stickyHeader {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(white)
                                    .padding(vertical = 0.dp, horizontal = 16.dp)
                                    .padding(top = 10.dp)
                            ) {

                                // Both step labels close the sheet when tapped. isOpen is true
                                // only for the second step, the one this content shows.
                                StepItem(
                                    isOpen = false,
                                    text = "۱. انتخاب مناطق",
                                    onClick = {
                                        onDismissRequest()
                                    }
                                )
                                CustomDivider()
                                StepItem(
                                    isOpen = true,
                                    text = "۲.ساخت فیلتر",
                                    onClick = {
                                        onDismissRequest()
                                    }
                                )
                            }
                        }
                    }

                    item {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.s_filters),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    fontFamily = fonts
                                )
                            )
                        }
                    }
                    item {

                        // A horizontal list inside a vertical list item, so the tags scroll
                        // sideways on their own. With right-to-left layout, Arrangement.End packs
                        // the tags toward the left edge when they all fit.
                        LazyRow(
                            modifier = Modifier
                                .padding(
                                    top = 15.dp,
                                    start = 16.dp,
                                    end = 16.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End,
                            content = {
                                filterAreaListBottomSheet!!.forEachIndexed { i, data ->
                                    item {
                                        // Only entries with clickable set appear as tags, and
                                        // clicked comes from the effect above, so preselected
                                        // areas show as marked. Tapping a tag closes the sheet
                                        // rather than toggling it. The !! on the entry and its
                                        // title throws on null.
                                        if (data!!.clickable) {
                                            ParentTag(
                                                title = data.title!!,
                                                clicked = data.clicked,
                                                onClick = {
                                                    onDismissRequest()
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }

                    item {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                        ) {
                            Row {
                                // The search field gets the shared BroadCastViewModel and the
                                // current Android context directly.
                                SearchField(
                                    viewModel = broadCastViewModel,
                                    context = LocalContext.current
                                )

                            }
                        }
                    }

                    item {
                        // state.value is read here, so this item shows the polygon result current
                        // at composition. Focus clicks forward their event to the view model
                        // without closing the sheet, while onEvent only closes it.
                        // rememberCoroutineScope is called inside the item, so its scope lasts
                        // while this item is composed and is cancelled when the item leaves.
                        Columns(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 9.dp)
                                .fillMaxWidth()
                                .background(white),
                            state = state.value,
                            scope = rememberCoroutineScope(),
                            keyboardController = keyboardController,
                            onEvent = {
                                onDismissRequest()
                            },
                            onFocusItemClick = { event ->
                                broadCastViewModel.onUiEvent(event)
                            }

                        )


                    }

                    item {


                        // The apply button sits in its own inner list below the results, kept
                        // within 200dp of height.
                        LazyColumn(
                            verticalArrangement = Arrangement.Bottom,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 15.dp)
                                .padding(top = 9.dp)
                                .fillMaxWidth()
                                .heightIn(max = 200.dp) // a list inside the sheet's list needs a bounded height
                                .background(white),
                            content = {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 32.dp)
                                            .padding(bottom = 15.dp)
                                            .fillMaxWidth()
                                            .background(white),
                                        contentAlignment = Alignment.Center

                                    ) {

                                        // The completion event carries the shift's area selection
                                        // as it stands when the button is tapped. It is sent
                                        // before onDismissRequest, so the view model receives it
                                        // while the sheet is still shown.
                                        GradientButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(38.dp),
                                            text = "اعمال فیلتر ها",
                                            textStyle = TextStyle(
                                                fontSize = 15.sp,
                                                fontFamily = fonts,
                                                fontWeight = FontWeight.W500,
                                                color = white
                                            ),
                                            gradient = Brush.horizontalGradient(
                                                listOf(
                                                    Color(0xFFB9C2FF),
                                                    Color(0xFF4A5D92)
                                                )
                                            ),
                                            onClick = {
                                                broadCastViewModel.onUiEvent(
                                                    FilterSelectionUiEvent.OnFilterComplete(
                                                        filterAreaSelectionShift

                                                    )
                                                )
                                                onDismissRequest()
                                            })
                                    }
                                }
                            }
                        )
                    }
                }


            )


        }
    }
}


/**
 * Draws one padded row holding a polygon model's title in the app font at 14sp with normal weight.
 * A null title falls back to an empty label instead of throwing.
 */
@Composable
fun DropDownMenuItem(item: GetPolygonByAreaTypeModel) {

    val title = item.title ?: ""
    // wrapContentSize lets the row take only the space the title needs, inside 8dp of padding on
    // every side.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = title,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = fonts
            )
        )

    }
}
