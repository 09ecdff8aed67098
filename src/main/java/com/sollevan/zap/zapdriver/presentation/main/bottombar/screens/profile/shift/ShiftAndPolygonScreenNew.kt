/*
 * Fetches fleet shifts and polygons through ShiftPolygonViewModelNew and shows them in a
 * right-to-left, swipe-to-refresh layout, with composables for a single shift card and for an
 * empty placeholder. The screen reads three pieces of view-model state on each composition. A
 * validation result opens a cancellation dialog, a self-unassign result triggers a refetch or an
 * error toast, and the shift state yields a toast or sets a global connectivity flag. Confirming
 * the dialog sends a submit event followed by a hide event, so a successful unassign leads to one
 * more fetch. Once dates arrive, the top-level selectedDay index is pointed at the day flagged as
 * today.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.data.model.shift_model.Shifts
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftItemTag
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.substringTimeShift
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonUiEvent
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.shift_cancelation_dialog.ShiftCanselationDialog
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.green_00A82D
import com.sollevan.zap.zapdriver.ui.theme.green_14AE5C
import com.sollevan.zap.zapdriver.ui.theme.green_43B770
import com.sollevan.zap.zapdriver.ui.theme.green_AFF4C6
import com.sollevan.zap.zapdriver.ui.theme.green_DCFDE7
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey_555555
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.setSpaceV

/**
 * A single top-level state holding an index into the fetched dates. Because it lives outside any
 * composable, its value survives leaving this screen and is shared with any code that reads it.
 * Its default is 0.
 */
var selectedDay = mutableIntStateOf(0)

@Composable
fun ShiftAndPolygonScreenNew(
    shiftPolygonViewModel: ShiftPolygonViewModelNew,
    navController: NavHostController,
    mainViewModel: MainViewModel,
) {

    // The enabled argument is false, so this handler does not take back presses. The
    // navigate-and-pop block would run only while the handler is enabled.
    BackHandler(false) {
        navController.navigate(BottomBarScreen.ProfileScreen.route) {
            popUpTo(BottomBarScreen.ProfileScreen.route)
        }
    }

    // The refresh flag starts false and is remembered across recompositions. It feeds
    // rememberSwipeRefreshState below.
    val refreshing = remember { mutableStateOf(false) }
    // Keyed on the flag, this effect restarts each time the flag changes. When the flag turns true
    // it is reset to false at once, so the indicator does not wait for the fetch to finish.
    LaunchedEffect(key1 = refreshing.value) {
        if (refreshing.value) {
            refreshing.value = false
        }
    }

    // The Unit key makes this first fetch run once, when the screen enters composition, and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        shiftPolygonViewModel.getFleetShiftAndPolygon()
    }

    // Remembering keeps the same view-model holders across recompositions. Reading .value below is
    // what ties this screen to their changes.
    val selfUnassignedFleet = remember { shiftPolygonViewModel.selfUnassignedFleet }
    // Its success flag opens the dialog, its validation flag picks the wording, and its error
    // field drives a toast.
    val validationState = remember { shiftPolygonViewModel.validationState }

    // The dialog stays shown as long as success is true. Both buttons hide it by sending
    // ShowDialogValid(false).
    if (validationState.value.success) {

        // When validation is false, body1 carries an extra warning and nextLine adds a line break
        // before it. When validation is true, both are empty and only title and body2 are shown.
        ShiftCanselationDialog(
            title = "لغو شیفت",
            nextLine = if (!validationState.value.validation) "\n" else "",
            body1 = if (!validationState.value.validation) {
                "به دلیل نزدیک بودن به شروع شیفت، لغو آن مشمول جریمه می شود."
            } else "",
            body2 = "آیا از لغو شیفت ${Constants.timeBottom} ${Constants.polyGonName} مطمئن هستید؟",
            onConfirmClick = {
                shiftPolygonViewModel.onUiEvent(
                    ShiftPolygonUiEvent.SubmitRequestSelfUnassignedFleet
                )
                shiftPolygonViewModel.onUiEvent(
                    ShiftPolygonUiEvent.ShowDialogValid(false)
                )
            },
            onCancelClick = {
                shiftPolygonViewModel.onUiEvent(
                    ShiftPolygonUiEvent.ShowDialogValid(false)
                )
            }
        )

    }
    // Any non-empty error here produces a toast.
    if (validationState.value.error != "") {
        // All three toasts in this screen share the same settings: duration 1, bottom-centre
        // placement, and padding of 60.dp below and 16.dp above.
        SweetToastUtil.SweetError(
            message = validationState.value.error,
            duration = 1,
            padding = PaddingValues(bottom = 60.dp, top = 16.dp),
            contentAlignment = Alignment.BottomCenter
        )
        // Resetting the field right after the toast means later passes through this code skip the
        // toast until the view model sets a new error.
        validationState.value.error = ""
    }

    // A successful self-unassign causes one refetch, and success is then cleared so the next
    // composition does not fetch again. The error branch is checked only when success is false.
    if (selfUnassignedFleet.value.success) {
        shiftPolygonViewModel.getFleetShiftAndPolygon()
        selfUnassignedFleet.value.success = false
    } else {

        // This follows the same show-then-clear pattern as the validation error above.
        if (selfUnassignedFleet.value.error != "") {
            SweetToastUtil.SweetError(
                message = selfUnassignedFleet.value.error,
                duration = 1,
                padding = PaddingValues(bottom = 60.dp, top = 16.dp),
                contentAlignment = Alignment.BottomCenter
            )
            // Clearing the field stops the same unassign error from being toasted on each pass.
            selfUnassignedFleet.value.error = ""
        }


    }

    // The state is read directly on every recomposition. Unlike the two errors above, its error
    // field is not cleared here.
    val state = shiftPolygonViewModel.state_shift.value

    // A non-empty error shows a toast. The noInternet check runs only when there is no error.
    if (state.error != "") {
        SweetToastUtil.SweetError(
            message = state.error,
            duration = 1,
            padding = PaddingValues(bottom = 60.dp, top = 16.dp),
            contentAlignment = Alignment.BottomCenter
        )
    } else {
        // Sets isInternetOk to false only when there is no error and state.noInternet is true.
        if (state.noInternet) {
            // isInternetOk is a shared global flag. This screen only ever sets it to false and
            // never back to true.
            isInternetOk.value = false
        }
    }
    // observeAsState returns null until the LiveData emits, so nothing is drawn until a response
    // arrives. An empty dates list also draws nothing.
    val fleetShiftAndPolygonItems =
        shiftPolygonViewModel.fleetShiftPolygonResponse.observeAsState().value as ShiftModel?

    if (fleetShiftAndPolygonItems != null && fleetShiftAndPolygonItems.dates.size > 0) {
        // Runs once each time this branch enters composition, not on every refresh. When no date
        // has isToday == true, the first date is selected. indexOf returns the first equal element,
        // so for dates [d0, today, d2] the selection becomes 1.
        LaunchedEffect(key1 = Unit) {
            // Preselect the day flagged as today
            selectedDay.intValue =
                fleetShiftAndPolygonItems.dates.find { it.isToday == true }
                    ?.let { fleetShiftAndPolygonItems.dates.indexOf(it) } ?: 0
        }

        // Layout is forced to right-to-left, and fontScale is pinned to 1, so text sizes ignore
        // the system font-size setting while the density is kept.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
        ) {
            // Pulling down sets the refresh flag and starts a new fetch. The swipe state is
            // rebuilt from the flag on each recomposition.
            SwipeRefresh(
                state = rememberSwipeRefreshState(refreshing.value),
                onRefresh = {
                    refreshing.value = true
                    shiftPolygonViewModel.getFleetShiftAndPolygon()
                },
                content = { shiftAndPolygonContent(navController, fleetShiftAndPolygonItems, mainViewModel)() }
            )
        }
    }
}

/**
 * Draws one shift as a clickable rounded card in a right-to-left layout. It has a header row with
 * name, status tag and time range, a price row, and an optional bonus row. The whole card forwards
 * taps to onClick.
 */
@Composable
fun ShiftItemDefault(data: Shifts, onClick: () -> Unit) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The border and the white background use the same 15.dp rounded shape so they line up.
        // clickable comes last, so the whole card area reacts to taps.
        Box(modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                ambientColor = grey1,
                spotColor = grey1
            )
            .border(
                .5.dp,
                shape = RoundedCornerShape(15.dp),
                color = green_43B770
            )
            .background(Color.White, shape = RoundedCornerShape(15.dp))
            .clickable {
                // Only the caller's callback runs, and the card itself keeps no selection state.
                onClick()
            }) {

            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .height(41.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        data.polygonPersianName.toString(),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Comparing with true treats a null isSelected the same as false, so the tag
                    // falls back to its second label.
                    Text(
                        if (data.isSelected == true) "انتخاب شده" else "توسط پیکو",
                        modifier = Modifier
                            .background(
                                green_AFF4C6,
                                shape = RoundedCornerShape(50)
                            )
                            .padding(horizontal = 15.dp, vertical = 2.dp),
                        color = green_14AE5C,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = fonts
                        )
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_clock),
                            modifier = Modifier.size(15.dp),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(orange2)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The label puts data.to before data.from, and each side passes through
                        // substringTimeShift. Null values become the text "null" through toString
                        // before trimming.
                        Text(
                            substringTimeShift(data.to.toString()) + " - " + substringTimeShift(
                                data.from.toString()
                            ),
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(green_DCFDE7)
                        .height(41.dp)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "گارانتی ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // When Constants.isAllowToViewShift is set, both broadcastPrice and
                        // guarantee must be non-null, or the !! throws a NullPointerException
                        // during composition. When the flag is off, the value shown is "0".
                        Text(
                            text = if (Constants.isAllowToViewShift) data.broadcastPrice?.guarantee?.toInt()!!.separatePrice() else "0",
                            color = cblack,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "درآمد پایه ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // The base price follows the same rule as the guarantee: it needs non-null
                        // values when the flag is set and shows "0" otherwise.
                        Text(
                            text = if (Constants.isAllowToViewShift) data.broadcastPrice?.basePrice?.toInt()!!.separatePrice() else "0",
                            color = cblack,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                        Icon(
                            painterResource(id = R.drawable.ic_shift_arrow),
                            contentDescription = "",
                            tint = green_14AE5C
                        )
                    }
                }
                // This condition is evaluated on every card, whatever the flag, so broadcastPrice
                // and multiplicationAmount must never be null. The row appears only when the
                // amount is above zero and the title is non-null and non-empty.
                if (data.broadcastPrice!!.multiplicationAmount!! > 0
                    && (data.broadcastPrice!!.multiplicationTitle != null && data.broadcastPrice!!.multiplicationTitle!!.length > 0)
                ) {
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier.height(
                            8.dp
                        )
                    )
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    painterResource(id = R.drawable.ic_shift_chart),
                                    contentDescription = "",
                                    tint = green_00A82D

                                )
                                Text(
                                    text = "هرسفارش",
                                    color = green_00A82D,
                                    fontSize = 8.sp,
                                    fontFamily = fonts
                                )
                            }

                            // Title holds two comma-separated tags
                            val t = data.broadcastPrice!!.multiplicationTitle!!.split(",")
                            Spacer(modifier = Modifier.width(8.dp))
                            // split always returns at least one element, and the title is known to
                            // be non-empty here, so t[0] exists. For "x," the second tag is drawn
                            // with an empty title.
                            ShiftItemTag(title = t[0])
                            // A title without a comma shows only the first tag. For
                            // "a,b,c" only "a" and "b" are shown.
                            if (t.size > 1) {
                                Spacer(modifier = Modifier.width(4.dp))
                                ShiftItemTag(title = t[1])
                            }
                        }

                        Row(verticalAlignment = Alignment.Bottom) {
                            // With the flag set, the amount is followed by " + ". For example, a
                            // formatted 5,000 becomes "5,000 + ". With the flag off, only "0" is
                            // shown, without the plus sign.
                            Text(
                                text = if (Constants.isAllowToViewShift) data.broadcastPrice?.multiplicationAmount!!.toInt().separatePrice() + " + " else "0",
                                color = green_43B770,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
                // This bottom gap of 12.dp is added whether or not the bonus row was drawn.
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
            }


        }
    }

}

/**
 * Fills all available space and centres an empty-state image with a short message beneath it, 8.dp
 * apart. It takes no input and holds no state.
 */
@Composable
fun showNoContentShift() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(id = R.drawable.ic_empty), contentDescription = "")
        setSpaceV(8.dp)
        Text(
            "شیفتی برای نمایش وجود ندارد.",
            color = cblack,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
