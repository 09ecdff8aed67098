/*
 * Builds the shift-selection screen: a day strip and filter tags on top, a paged list of shifts
 * below, all laid out right-to-left with the system font scale ignored. BroadCastScreen fetches
 * the first page and the header once, then reacts to view-model state on each recomposition. After
 * a self-assign or self-unassign succeeds it reloads the shifts; errors show a toast and are then
 * reset. Shift items are merged by id into the top-level dataList, which, with dayId, lastDayId
 * and the filter lists in Constants, is shared with other code through process-wide state. The
 * remaining functions are LazyListState scroll helpers and small date and index calculations.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonUiEvent
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.shift_cancelation_dialog.ShiftCanselationDialog
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.showShimmer
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F8F8
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.setSpaceV
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaList
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased
import java.util.Date

/**
 * Top-level state lives for the whole process, not for one composition, so its values survive
 * leaving and re-entering the screen and are visible to any code that imports them.
 */
var data: ArrayList<BroadcastResponsesItem>? = null
var shiftSelectionId = mutableStateOf(1)
var idForEachShift = mutableStateOf(1)
/**
 * Day sent as the first argument of every shift request in this file; the list is shown only while
 * it equals lastDayId.
 */
var dayId = mutableIntStateOf(1)
/**
 * Compared with dayId before the merged list is displayed; when the two differ the shift area
 * stays empty of items.
 */
var lastDayId = mutableIntStateOf(1)
var currentPage = mutableIntStateOf(0)
var checkUpdate = mutableStateOf(false)
/**
 * Holds the number of shifts on screen just before a reload clears dataList, so the reload can ask
 * for that many items.
 */
var dataSize = mutableIntStateOf(0)
/**
 * The delegated state holds one ArrayList reference; add, remove and clear change its contents in
 * place without replacing the reference, so these edits on their own do not signal the state.
 */
var dataList by mutableStateOf(arrayListOf<BroadcastResponsesItem>())

/**
 * Fetches and shows shifts for the selected day, with side effects in composition order:
 * first-page fetch, cancel dialog and toasts, reloads after assign or unassign, then the header,
 * the tags and the list.
 */
@Composable
fun BroadCastScreen(
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = viewModel(),
    selectionShiftViewModel: SelectionShiftViewModel,
    shiftPolygonViewModel: ShiftPolygonViewModelNew = hiltViewModel(),
    onNavigateToShiftToPolygonScreen: () -> Unit,
    navController: NavHostController
) {

    // Shared by the refresh effect, the shift LazyColumn and ShiftPageLoader, so scrolling to the
    // top and paging act on the same list.
    val listState = rememberLazyListState()

    // Back press opens the goods screen instead of popping the stack; launchSingleTop keeps a
    // second copy of that destination from being pushed when it is already on top.
    BackHandler {
        navController.navigate(BottomBarScreen.GoodsScreen.route) {
            launchSingleTop = true
        }
    }

    val configuration = LocalConfiguration.current

    // These remember calls keep the State objects handed out by the view models on first
    // composition; reading .value later still tracks their updates.
    val stateShiftList = remember { broadCastViewModel.shiftListUiState }
    val stateGetPolygon = remember { broadCastViewModel.stateGetPolygon }
    val selfUnassignedFleetState = remember { shiftPolygonViewModel.selfUnassignedFleet }
    val validationState = remember { shiftPolygonViewModel.validationState }
    val selfAssignState = remember { selectionShiftViewModel.selfAssignFleetUiState }
    val monthName = remember { mutableStateOf("") }
    val dayDate = remember { mutableStateOf("") }
    // Set to true from inside BroadCastRowItems, to which it is passed, and handled by the effect
    // below.
    val refreshing = remember { mutableStateOf(false) }
    // Item count requested for the first page and handed to the row items and the page loader.
    val pageSize = 30

    // Restarts whenever refreshing changes; when true it jumps the shift list to item 0 and sets
    // the flag back to false, which restarts the effect once more as a no-op.
    LaunchedEffect(key1 = refreshing.value) {
        if (refreshing.value) {
            listState.scrollToItem(index = 0, scrollOffset = 0)
            refreshing.value = false
        }
    }

    // fetch data
    LaunchedEffect(key1 = Unit) {
        // The value -1 means no time slot is chosen, so it is sent as null; any other value is
        // sent unchanged.
        val timeSlotValue = if (stateGetPolygon.value.timeSlotValue == -1) null else {
            stateGetPolygon.value.timeSlotValue
        }
        // First page for the current day: no city, the selected extra areas or null when none are
        // selected, offset 0 and pageSize items, and no geo-area filter.
        broadCastViewModel.getBroadcastShiftSelection(
            BroadCastShiftSelectionRM(
                dayId.intValue,
                null,
                null,
                timeSlotValue,
                if (Constants.extraAreaListSelected!!.size > 0) Constants.extraAreaListSelected else null,
                0,
                pageSize
            ),
            null
        )

        // The header request runs after the shift request has been issued; its loading state also
        // empties dataList below.
        broadCastViewModel.getAppBroadcastHeader()
    }

    // Shows the cancel confirmation while the validation state reports success; when validation is
    // false the text gets a line break plus a penalty warning, otherwise both parts are empty.
    if (validationState.value.success) {
        val lineBreak = if (!validationState.value.validation) "\n" else ""
        val penaltyWarning = if (!validationState.value.validation) {
            "به دلیل نزدیک بودن به شروع شیفت، لغو آن مشمول جریمه می شود."
        } else ""
        ShiftCanselationDialog(
            "لغو شیفت",
            lineBreak,
            penaltyWarning,
            "آیا از لغو شیفت " + Constants.timeBottom + " " + Constants.polyGonName + " مطمئن هستید؟",
            {
                // Confirm sends the unassign request first and then hides the dialog, so its
                // result arrives through selfUnassignedFleetState.
                shiftPolygonViewModel.onUiEvent(ShiftPolygonUiEvent.SubmitRequestSelfUnassignedFleet)
                shiftPolygonViewModel.onUiEvent(ShiftPolygonUiEvent.ShowDialogValid(false))
            },
            {
                // Dismiss only hides the dialog; no request is sent.
                shiftPolygonViewModel.onUiEvent(ShiftPolygonUiEvent.ShowDialogValid(false))
            }
        )
    }

    // An empty string means no error; the message is cleared right after the toast is shown so the
    // next recomposition does not show it again.
    if (validationState.value.error != "") {
        SweetToastUtil.SweetError(
            validationState.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        validationState.value.error = ""
    }

    // A successful unassign reloads the list from the start, asking for as many shifts as were on
    // screen so the visible range is kept.
    if (selfUnassignedFleetState.value.success) {

        // The size must be read before clear(); the order cannot be swapped. Example: 45 shifts
        // shown gives a request for 45 items; an empty list gives a request for 0.
        dataSize.intValue = dataList.size
        dataList.clear()
        // A polygon id of -1 means no polygon is chosen, so null is sent as the city.
        val cityId = if (stateGetPolygon.value.polyGonId != -1) {
            stateGetPolygon.value.polyGonId
        } else null
        val timeSlotValue = if (stateGetPolygon.value.timeSlotValue == -1) null else {
            stateGetPolygon.value.timeSlotValue
        }
        // Unlike the first fetch, the sixth argument is null, the count is dataSize instead of
        // pageSize, and the selected geo areas are passed when any exist.
        broadCastViewModel.getBroadcastShiftSelection(
            BroadCastShiftSelectionRM(
                dayId.intValue,
                null,
                cityId,
                timeSlotValue,
                if (Constants.extraAreaListSelected!!.size > 0) Constants.extraAreaListSelected else null,
                null,
                dataSize.intValue
            ),
            if (filterAreaSelectionShift!!.size > 0) filterAreaSelectionShift else null
        )

        SweetToastUtil.SweetSuccess(
            "لغو شیفت با موفقیت انجام شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // Resetting success stops the reload and toast from repeating on the next recomposition.
        selfUnassignedFleetState.value.success = false
    } else if (selfUnassignedFleetState.value.error != "") {

        SweetToastUtil.SweetError(
            selfUnassignedFleetState.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        selfUnassignedFleetState.value.error = ""
    }

    // Mirrors the unassign branch above for a successful self-assign: the same sized reload, then
    // a success toast and a reset of the flag.
    if (selfAssignState.value.success) {

        // Same ordering rule as for unassign: capture the size, then clear, then request that many
        // items.
        dataSize.intValue = dataList.size
        dataList.clear()
        val cityId = if (stateGetPolygon.value.polyGonId != -1) {
            stateGetPolygon.value.polyGonId
        } else null
        val timeSlotValue = if (stateGetPolygon.value.timeSlotValue == -1) null else {
            stateGetPolygon.value.timeSlotValue
        }
        broadCastViewModel.getBroadcastShiftSelection(
            BroadCastShiftSelectionRM(
                dayId.intValue,
                null,
                cityId,
                timeSlotValue,
                if (Constants.extraAreaListSelected!!.size > 0) Constants.extraAreaListSelected else null,
                null,
                dataSize.intValue
            ),
            if (filterAreaSelectionShift!!.size > 0) filterAreaSelectionShift else null
        )

        SweetToastUtil.SweetSuccess(
            "انتخاب شیفت با موفقیت انجام شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // Cleared so the assign reload runs once per success.
        selfAssignState.value.success = false
    } else if (selfAssignState.value.error != "") {

        SweetToastUtil.SweetError(
            selfAssignState.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        selfAssignState.value.error = ""
    }

    // Read fresh on every recomposition, so the header UI and ShowTag see the latest loading, data
    // and error values.
    val uistatHeder = broadCastViewModel.stateBroadcastHeader.value

    // Header errors are shown as a toast and then emptied so they are not shown twice.
    uistatHeder.apply {
        if (error != "") {
            SweetToastUtil.SweetError(
                error,
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
            error = ""
        }
    }

    // Shift-list errors follow the same show-then-clear pattern as header errors.
    stateShiftList.value.apply {

        if (error != "") {
            SweetToastUtil.SweetError(
                error,
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
            error = ""
        }

    }

    // force right-to-left layout and ignore the system font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
    ) {

        Column(
            modifier = Modifier
                .background(grey_F8F8F8)
                .fillMaxSize()
                .padding(bottom = 80.dp),
            verticalArrangement = Arrangement.Top
        ) {

            // header
            if (uistatHeder.isLoading) {
                // While the header loads, all shifts are dropped so items from the previous day
                // are not merged with the new day's results.
                dataList.removeAll(dataList.toList())
                dataList.clear()
                showShimmer(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    configuration
                )
            } else {
                Column(
                    Modifier.background(
                        white, shape = RoundedCornerShape(
                            bottomStart = 24.dp, bottomEnd = 24.dp
                        )
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_shift),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // The shift icon is the only entry point on this screen to the
                                    // polygon screen.
                                    onNavigateToShiftToPolygonScreen()
                                },
                        )

                        Text(
                            text = "انتخاب شیفت کاری",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .fillMaxWidth(),
                            color = grey5,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = fonts
                            ),
                        )

                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    if (uistatHeder.shiftHeaderData != null) {
                        val shiftHeaderData = uistatHeder.shiftHeaderData
                        // Both the header data and its calendar headers are force-unwrapped; the
                        // null check above covers only the header data.
                        val calendarHeaders = shiftHeaderData!!.calendarHeaders!!

                        LaunchedEffect(key1 = true) {
                        }

                        val horizontal = Arrangement.spacedBy(5.dp)
                        // BroadCastRowItems returns the LazyRow content; it receives the same
                        // monthName and dayDate states that the section title below reads.
                        LazyRow(
                            horizontalArrangement = horizontal,
                            content = BroadCastRowItems(
                                    calendarHeaders,
                                    monthName,
                                    dayDate,
                                    broadCastViewModel,
                                    pageSize,
                                    stateGetPolygon,
                                    refreshing,
                                )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Rendered only after the header has loaded, since it builds the tags from the
                // header data.
                ShowTag(mainViewModel, broadCastViewModel, uistatHeder)
                Spacer(modifier = Modifier.height(16.dp))
            }

            // item shifts
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        white,
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                    )

            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {

                    Spacer(modifier = Modifier.height(5.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        val style = SpanStyle(
                            color = grey_606475,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = fonts
                        )
                        Text(
                            text = buildAnnotatedString {
                                // Styles stack: grey bold for the label, orange for the day
                                // number, then grey again for the month; pop closes only the last
                                // one and the rest end with the builder.
                                pushStyle(style)
                                append("شیفت های")
                                pushStyle(
                                    SpanStyle(
                                        color = orange2,
                                        fontSize = 14.sp,
                                        fontFamily = fonts
                                    )
                                )
                                append(" ")
                                append(dayDate.value)
                                append(" ")
                                pushStyle(style)
                                append(monthName.value)
                                pop()
                            }
                        )
                        Text(
                            text = "(تمامی مبالغ به تومان می باشد)",
                            color = cblack,
                            style = TextStyle(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = fonts,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // The centred spinner appears only for a load with nothing on screen; while
                    // more pages load over existing items, the bottom row further down shows its
                    // spinner instead.
                    if (stateShiftList.value.isLoading && dataList.isEmpty()) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                color = blue_2F52E0,
                            )
                        }
                    } else if (stateShiftList.value.shiftListData != null && stateShiftList.value.shiftListData!!.result.isNotEmpty()) {

                        // Results are merged and shown only when the selected day matches
                        // lastDayId, so a response for another day is not added to this list.
                        if (lastDayId.intValue == dayId.intValue) {
                            try {
                                // assignment data to class variable for ui showing
                                stateShiftList.value.shiftListData!!.result.forEach {
                                    // Each incoming shift replaces any shift with the same id, so
                                    // a reload does not create duplicates. Example: list [A, B, C]
                                    // plus results [B', D] gives [A, C, B', D], with replaced
                                    // items moved to the end.
                                    val findData = dataList.find { shift ->
                                        shift.id == it.id
                                    }
                                    // When nothing matches, findData is null and remove returns
                                    // false without changing the list.
                                    dataList.remove(findData)
                                    dataList.add(it)
                                }
                            } catch (e: Exception) {
                                e.message
                            }

                            // Items come from ShiftColumnItems, and listState lets the refresh
                            // effect and the page loader control this list.
                            LazyColumn(state = listState, content = ShiftColumnItems(mainViewModel))

                            // load the next page when the end of the list is reached
                            LaunchedEffect(key1 = Unit) {
                                // Keyed on Unit, so one loader runs while this branch stays in
                                // composition and is cancelled when the branch leaves it.
                                ShiftPageLoader(listState, broadCastViewModel, pageSize, stateShiftList, stateGetPolygon).load()
                            }
                            Spacer(modifier = Modifier.height(30.dp))
                        }


                    } else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_empty),
                                contentDescription = ""
                            )
                            setSpaceV(8.dp)
                            Text(text = "شیفتی برای نمایش وجود ندارد.")
                        }
                    }
                }

                // Bottom overlay aligned inside the Box, drawn over the list; it holds the paging
                // spinner.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 16.dp, end = 16.dp)
                        .background(white.copy(alpha = 0.3f))
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shown only while a page loads and items are already listed, the case the
                    // centred spinner leaves out.
                    if (stateShiftList.value.isLoading && dataList.isNotEmpty()) {
                        CircularProgressIndicator(
                            color = blue_2F52E0,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Rebuilds the shared filter tag list from the header on every recomposition and marks the stored
 * selections once per entry into composition.
 */
@Composable
fun ShowTag(
    mainViewModel: MainViewModel,
    broadCastViewModel: BroadCastViewModel,
    uistatHeder: ShiftHeaderUiState
) {
    val stateGetPolygon = remember { broadCastViewModel.stateGetPolygon }

    // if the header is available
    if (uistatHeder.shiftHeaderData != null) {

        // Both shared lists are emptied before rebuilding, but only when filterAreaList is not
        // null; the add below force-unwraps it regardless.
        if (filterAreaList != null) {
            filterAreaList?.removeAll(filterAreaList!!.toList())
            filterAreaListBottomSheet?.removeAll(filterAreaListBottomSheet!!.toList())
        }
        // add filter button
        filterAreaList!!.add(
            0, GeoExtAreaHeadersItem(
                id = 0,
                title = "فیلتر",
                isFilter = true
            )
        )

        //add polygon strategy
        if (filterListPolygoneNameBased != null) {
            // Resulting tag order: filter chip at index 0, then polygon-name entries, then
            // geo-area headers, then extra headers.
            if (filterListPolygoneNameBased!!.isNotEmpty()) filterAreaList!!.addAll(
                filterListPolygoneNameBased!!
            )
        }

        //add geoArea headers
        val geoAreaHeaders = uistatHeder.shiftHeaderData!!.geoAreaHeaders
        if (geoAreaHeaders != null) {
            // Geo-area headers also go to the bottom-sheet list; polygon names and extra headers
            // do not.
            filterAreaList!!.addAll(geoAreaHeaders)
            filterAreaListBottomSheet!!.addAll(geoAreaHeaders)
        }

        // add ext headers
        val extHeaders = uistatHeder.shiftHeaderData!!.extHeaders
        if (extHeaders != null) {
            extHeaders.forEach {
                // Extra headers are flagged before being added, which sets them apart from
                // geo-area tags.
                it!!.extra = true
                filterAreaList!!.add(it)
            }
        }

        if (filterAreaList != null) {

            // Runs once while ShowTag stays composed: it rebuilds filterAreaSelectionShift from
            // filterAreaListMuteSelected and marks matching tags clicked, then marks tags whose
            // ids are in extraAreaListSelected.
            LaunchedEffect(key1 = Unit, block = {
                filterAreaSelectionShift?.removeAll(filterAreaSelectionShift!!.toList())
                filterAreaListMuteSelected.forEach { geoAreaId ->
                    filterAreaList!!.forEach {
                        // A stored id is added once for each tag carrying it, so two tags with the
                        // same id add it twice.
                        if (it!!.id == geoAreaId) {
                            it.clicked = true
                            filterAreaSelectionShift!!.add(geoAreaId)
                        }
                    }
                }
                filterAreaList!!.forEach {
                    Constants.extraAreaListSelected!!.forEach { extAreaId ->
                        if (it!!.id == extAreaId) {
                            it.clicked = true
                        }
                    }
                }
            })

            // show tag list of filter Area
            LazyRow(
                modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // ShowTagItem returns an item lambda that is invoked right away with this item
                // scope and the index.
                itemsIndexed(filterAreaList!!) { index, _ ->
                    ShowTagItem(
                        filterAreaList!!,
                        broadCastViewModel,
                        mainViewModel,
                        stateGetPolygon
                    )(this, index)
                }
            }
        }

    }


}

/**
 * Looks only at the index, so this is true even when the first item is partly scrolled off.
 */
fun LazyListState.isFirstItemVisible(): Boolean {
    return firstVisibleItemIndex == 0
}

/**
 * Empty list: lastOrNull gives null and the total minus one gives -1, so the result is false.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    return layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
}

@Composable
fun LazyListState.isScrollingDown(): Boolean {
    // The baseline offset is captured once per LazyListState and not updated here, so the result
    // compares the current offset within the first visible item with that first value.
    val previousScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            firstVisibleItemScrollOffset > previousScrollOffset.value
        }
    }.value
}

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Same fixed-baseline comparison as isScrollingDown, reversed; a change of first visible index
    // is not considered.
    val previousScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    val isScrollingUp = remember(this) {
        derivedStateOf {
            firstVisibleItemScrollOffset < previousScrollOffset.value
        }
    }
    return isScrollingUp.value
}


@Composable
private fun LazyListState.isScrollingUpp(): Boolean {
    // Unlike the two helpers above, this one tracks the last seen index and offset and updates
    // them on every recalculation.
    val previousIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
    val previousScrollOffset =
        remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            // A change of first visible index decides the direction; example: index 3 to 2 gives
            // true, 2 to 3 gives false.
            if (previousIndex.value != firstVisibleItemIndex) {
                previousIndex.value > firstVisibleItemIndex
            } else {
                // Within the same item, an equal or smaller offset counts as up; example: offset
                // 60 to 40 gives true, 40 to 60 gives false.
                previousScrollOffset.value >= firstVisibleItemScrollOffset
            }.also {
                // The new values become the baseline for the next comparison, which is what gives
                // the step-by-step direction.
                previousIndex.value = firstVisibleItemIndex
                previousScrollOffset.value = firstVisibleItemScrollOffset
            }
        }
    }.value
}

@Composable
fun rememberScrollContext(listState: LazyListState): ScrollContext {
    // Remembered without a key, so the derived state keeps reading the listState passed on first
    // composition.
    return remember {
        derivedStateOf {
            // isTop also needs a zero offset, so the first item must be fully at the start; isNon
            // is always the opposite of isProgress.
            ScrollContext(
                isTop = listState.firstVisibleItemIndex == 0 &&
                    listState.isFirstItemVisible() && listState.firstVisibleItemScrollOffset == 0,
                isBottom = listState.isLastItemVisible(),
                isProgress = listState.isScrollInProgress,
                isNon = !listState.isScrollInProgress
            )
        }
    }.value
}

/**
 * Splits the date string from DateUtil on slashes and joins the three parts in reverse order with
 * dashes; parts [a, b, c] become "c-b-a".
 */
fun returnDateString(shiftDate: Date): String {
    // reverse the date parts and convert their digits to english
    val shiftDateList = with(DateUtil) { shiftDate.toSimpleString() }.split("/")
    // Needs at least three parts; with fewer, the index access throws.
    return StringUtils.convertNumberToEnglish(shiftDateList[2]) + "-" +
        StringUtils.convertNumberToEnglish(shiftDateList[1]) + "-" +
        StringUtils.convertNumberToEnglish(shiftDateList[0])
}

/**
 * Finds the item nearest the scroll position in a row of equal-width items, rounding to the next
 * item once it is scrolled more than halfway.
 */
fun calculateTargetIndex(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    itemWidthPx: Float,
    itemCount: Int,
): Int {
    // Absolute scroll distance in pixels; example: index 2, offset 70, width 100 gives 270.
    val offsetIndex = (firstVisibleItemIndex * itemWidthPx) + firstVisibleItemScrollOffset
    // Whole items passed: 270 / 100 gives index 2.
    val index = (offsetIndex / itemWidthPx).toInt()

    // Adjust the target index if the scrollOffset is more than half an item's width
    return if (offsetIndex % itemWidthPx > itemWidthPx / 2) {
        // The remainder 70 is more than half of 100, so the target becomes 3.
        index + 1
    } else {
        // Capped at the last index; with itemCount 3, the 3 above becomes 2.
        index
    }.coerceAtMost(itemCount - 1)
}
