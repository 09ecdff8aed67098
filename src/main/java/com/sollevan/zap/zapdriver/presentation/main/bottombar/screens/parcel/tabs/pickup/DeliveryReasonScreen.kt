/*
 * Builds the Compose screens a driver uses to report why a pickup, delivery or return could not be
 * completed. DeliveryReasonScreen picks a flow from the type string. Pickups go through NotPickup,
 * which shows SelectProblem first and then ReasonsScreen; deliveries and returns go to
 * DeliveryReason, a single checkbox list with cancel and submit buttons. Selections live in
 * top-level mutableStateOf globals, so every composable here reads and writes the same values, and
 * those values outlive any one screen. Results arrive through status objects on DispatchViewModel:
 * each handler reacts, then puts its success, error or internet flag back to its idle value so it
 * does not act again on the next recomposition.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.timeWaiting
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.LoadingircularProgress
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

/**
 * Set from the id argument on every composition of DeliveryReasonScreen, so it holds the id of the
 * screen composed most recently.
 */
var idDelivery: String = ""
/**
 * Id of the reason chosen in DeliveryReason. 0 means nothing is chosen: unchecking a box restores
 * 0, and the submit button stays grey until the value is above 0.
 */
var unsuccessfulOperationReasonId = mutableStateOf(0)
/**
 * Position (0–2) of the problem chosen in SelectProblem, with -1 for none. While it is -1, the
 * NotPickup continue button is disabled and grey.
 */
var selectedProblemIndex = mutableStateOf(-1)
/**
 * Holds item.id of the chosen ReasonItem, not a list position; -1 means none and keeps the
 * NotPickup submit button grey.
 */
var selectedReasonIndex = mutableStateOf(-1)
/**
 * Switches NotPickup between the problem picker (false) and the reason list (true). It is set back
 * to false after a successful pickup report.
 */
var selectReasonScreenIsShow = mutableStateOf(false)
/**
 * Read when a not-pickup report succeeds: true gives a success toast and is then cleared, while
 * false records a wait time and shows an info toast instead.
 */
var isLastItem = mutableStateOf(false)

/**
 * Entry point that routes to the pickup or delivery/return flow and handles the result of the
 * not-pickup request, whichever flow is showing.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun DeliveryReasonScreen(
    id: String,
    statusId: String,
    type: String,
    dispatchViewModel: DispatchViewModel,
    navController: NavController
) {
    idDelivery = id
    // Only "DELIVER", "PICKUP" and "RETURN" assign this. Any other type leaves it unassigned, and
    // the read just below then throws UninitializedPropertyAccessException.
    lateinit var requestType: RequestType
    when (type) {
        "DELIVER" -> requestType = RequestType.DELIVER
        "PICKUP" -> requestType = RequestType.PICKUP
        "RETURN" -> requestType = RequestType.RETURN
    }
    // PICKUP uses the two-step problem/reason flow. DELIVER and RETURN share DeliveryReason, which
    // takes the type only to build its title.
    if (requestType == RequestType.PICKUP) {
        NotPickup(statusId, dispatchViewModel, navController)
    }else{
        DeliveryReason(requestType, dispatchViewModel, statusId, navController)
    }

    // Reading these state values during composition makes the screen recompose when the view model
    // publishes a new status. Each branch resets its own flag so it runs only once per result.
    if (dispatchViewModel.unsuccessfulPickupByDriverStatus.value.success == 1) {
        // For example, if isLastItem is true when success becomes 1, a success toast is shown and
        // the flag goes back to false, and no wait time is recorded.
        if (isLastItem.value) {
            SweetToastUtil.SweetSuccess(
                message = "مرسوله از لیست جمع آوری حذف شد",
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter,
            )
            isLastItem.value = false
        } else {
            // Appends the seconds left before automatic confirmation to timeWaiting. The !! throws
            // NullPointerException if that value is null.
            timeWaiting.add(temp_dispatch.remainedTimeToAutomaticConfirmSeconds!!)
            SweetToastUtil.SweetInfo(
                message = "در انتظار تایید عدم جمع آوری",
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter,
            )
        }
        // Clears both selections and hides the reason list, so the next item opens on the problem
        // picker with nothing selected.
        selectedReasonIndex.value = -1
        selectedProblemIndex.value = -1
        selectReasonScreenIsShow.value = false
        navController.navigate(BottomBarScreen.GoodsScreen.route)
        // Set back to -1 after navigating. Otherwise the next recomposition would take this branch
        // again, showing the toast and navigating a second time.
        dispatchViewModel.unsuccessfulPickupByDriverStatus.value.success = -1
    } else if (dispatchViewModel.unsuccessfulPickupByDriverStatus.value.internet) {
        // A network failure only lowers the shared isInternetOk flag; clearing the status flag
        // keeps this from repeating.
        isInternetOk.value = false
        dispatchViewModel.unsuccessfulPickupByDriverStatus.value.internet = false
    } else if (dispatchViewModel.unsuccessfulPickupByDriverStatus.value.error !== "") {
        SweetToastUtil.SweetError(
            message = dispatchViewModel.unsuccessfulPickupByDriverStatus.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter,
        )
        // Emptied after showing the toast, so the same error text is not shown again on
        // recomposition.
        dispatchViewModel.unsuccessfulPickupByDriverStatus.value.error = ""
    }

}

/**
 * First step of the not-pickup flow. It shows a header with a back arrow, then either the problem
 * picker with a continue button or the reason list with back and submit buttons, depending on
 * selectReasonScreenIsShow.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun NotPickup(
    statusId: String,
    dispatchViewModel: DispatchViewModel,
    navController: NavController
) {
    // The order matters: SelectProblem and ProblemItem use these positions both for the selected
    // index and for the icon, and statuses "10"/"11" show only position 2.
    val menuItems = listOf(
        "مشکل فروشگاه یا بسته",
        "مشکل وسیله نقلیه",
        "امتناع"
    )
    val showDialog = remember { mutableStateOf(false) }
    // Remembered holder whose element is the same showDialog state object. ShowReasonOrDialog
    // receives this holder rather than a copied Boolean.
    val showDialogRef = remember { Ref.ObjectRef<MutableState<Boolean>>().also { it.element = showDialog } }

    // Forces right-to-left layout and fixes fontScale at 1, so text sizes ignore the user's system
    // font-size setting while keeping the screen density.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // The bottom-centred Box overlays the action buttons on the lower edge of the full-size
        // column instead of stacking them after it.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .background(white)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_right),
                        contentDescription = "",
                        tint = grey2,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { navController.popBackStack() },
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "تماس با پشتیبانی",
                        color = grey2,
                        style = MaterialTheme.typography.headlineMedium
                    )

                }
                // The 80dp gap leaves space above the list, which keeps it clear of the buttons
                // overlaid at the bottom of the Box.
                Spacer(modifier = Modifier.height(80.dp))
                if (!selectReasonScreenIsShow.value)
                    SelectProblem(menuItems, statusId)
                else
                    ReasonsScreen(dispatchViewModel)

            }

            if (!selectReasonScreenIsShow.value)
                // Unlike the submit button below, this one uses enabled, so it cannot be pressed
                // until a problem is selected.
                Button(
                    onClick = ShowReasonOrDialog(showDialogRef),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selectedProblemIndex.value == -1) grey1 else blue_2F52E0,
                    ),
                    enabled = selectedProblemIndex.value != -1,
                    modifier = Modifier
                        .height(44.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    content = { NotPickupRowContent(showDialog, dispatchViewModel).invoke(this) }
                )
            else
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceAround,
                        modifier = Modifier
                            .background(white)
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .fillMaxWidth()
                    ) {
                        // Returns to the problem picker only. Both selectedProblemIndex and
                        // selectedReasonIndex keep their values, so the earlier choices are still
                        // highlighted when the user comes back.
                        Button(
                            onClick = {
                                selectReasonScreenIsShow.value = false
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = white
                            ),
                            modifier = Modifier
                                .height(50.dp)
                                .border(1.dp, grey1, RoundedCornerShape(8.dp))
                                .weight(1f)
                        )
                        {
                            Text("بازگشت")
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // Its colour shows whether a reason is chosen. It has no enabled flag, so
                        // every click reaches SubmitReasonAction whatever the selection.
                        Button(
                            onClick = SubmitReasonAction(dispatchViewModel),
                            shape = RoundedCornerShape(8.dp),
                            colors = if (selectedReasonIndex.value > -1)
                                ButtonDefaults.buttonColors(containerColor = blue_2F52E0)
                            else
                                ButtonDefaults.buttonColors(containerColor = grey_btn),
                            modifier = Modifier
                                .height(50.dp)
                                .weight(1f),
                            content = { NotPickupSubmitContent(dispatchViewModel).invoke(this) }
                        )
                    }
                }


        }
    }
}

/**
 * Shows the question heading and the problem options allowed for the given status id.
 */
@Composable
fun SelectProblem(menuItems: List<String>, statusId: String) {
    Text(
        text = "چه مشکلی پیش آمده است؟",
        style = MaterialTheme.typography.labelMedium
    )
    Spacer(modifier = Modifier.height(20.dp))
    // Statuses "15"/"16" list all three problems with no penalty badge. Statuses "10"/"11" list
    // only the third, marked as the penalised option. Any other status shows the heading alone.
    when (statusId) {
        "15", "16" -> {
            LazyColumn {
                items(menuItems.size) { index ->
                    ProblemItem(
                        text = menuItems[index],
                        false,
                        index
                    )
                }
            }
        }

        "10", "11" -> {
            // Keeps index 2 so the stored selection and the icon match the position this entry has
            // in the full list.
            ProblemItem(menuItems[2], true, 2)
        }
    }
}

/**
 * One selectable problem row. Selecting it writes its index into the shared selectedProblemIndex,
 * and the border, background, icon tint and text colour all follow that value.
 */
@Composable
fun ProblemItem(
    text: String,
    isLast:Boolean,
    index: Int,

    ) {
    // The TopEnd Box lets the optional badge sit over the row's corner. Under the right-to-left
    // provider, that end corner is on the left side.
    Box(
        contentAlignment = Alignment.TopEnd
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Replaces any earlier choice, so only one problem can be selected at a time.
                    selectedProblemIndex.value = index
                }
                .border(
                    1.dp,
                    if (selectedProblemIndex.value == index) blue_2F52E0 else grey_btn,
                    RoundedCornerShape(8.dp)
                )
                .background(if (selectedProblemIndex.value == index) blue0 else white),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Spacer(modifier = Modifier.width(12.dp))
            // Positions 0 and 1 have their own icons, and every other index falls through to the
            // third icon.
            Icon(
                painter = when (index) {
                    0 -> painterResource(id = R.drawable.ic_unconfirmd)
                    1 -> painterResource(id = R.drawable.vehicle_problem)
                    else -> painterResource(id = R.drawable.fleet_problem)
                }, contentDescription = "",
                modifier = Modifier.size(40.dp),
                tint = if (selectedProblemIndex.value == index) blue_2F52E0 else grey1
            )
            Spacer(modifier = Modifier.width(12.dp))
            Divider(
                modifier = Modifier
                    .height(64.dp)
                    .width(1.dp)
            )
            Spacer(modifier = Modifier.width(32.dp))
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = text,
                    color = if (selectedProblemIndex.value == index) blue_2F52E0 else grey3,
                    style = MaterialTheme.typography.labelMedium
                )
                // For isLast rows, a smaller second line appears under the label.
                if(isLast){
                    Text(
                        text = "حداکثر تا 3 بار در روز",
                        color = grey2,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

            }

        }
        // Badge drawn only for isLast rows, rounded on its start side and pushed down 10dp from
        // the top edge.
        if (isLast) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .background(red1, RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                    .border(
                        1.dp,
                        Color.Transparent,
                        RoundedCornerShape(
                            topStart = 8.dp,
                            bottomStart = 8.dp
                        )
                    )
            ) {
                Text(
                    text = "  شامل جریمه  ",
                    modifier = Modifier,
                    color = white,

                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * Second step of the not-pickup flow. It requests the reason list, reports load errors, and shows
 * a spinner or the list built by ReasonsLazyColumnContent.
 */
@Composable
fun ReasonsScreen(dispatchViewModel: DispatchViewModel) {
    val configuration = LocalConfiguration.current
    // Keyed on Unit, so the request runs once each time this composable enters composition, which
    // happens every time the user switches from the problem picker to this list.
    LaunchedEffect(Unit) {
        dispatchViewModel.getOperationFailureReasonList("6")
    }
    if (dispatchViewModel.notPickupReasonListstate.value.error != "") {
        SweetToastUtil.SweetError(
            message = dispatchViewModel.notPickupReasonListstate.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter,
        )
        dispatchViewModel.notPickupReasonListstate.value.error = ""
    }
    // On success only the flag is reset; nothing else is triggered here.
    if (dispatchViewModel.notPickupReasonListstate.value.success == 1) {
        dispatchViewModel.notPickupReasonListstate.value.success = -1
    }

    Text(
        text = "یکی از موارد زیر را انتخاب کنید:",
        style = MaterialTheme.typography.labelMedium
    )
    Spacer(modifier = Modifier.height(20.dp))
    // The list is not composed while isLoading is true, so the progress indicator replaces it
    // entirely.
    if (dispatchViewModel.notPickupReasonListstate.value.isLoading)
        LoadingircularProgress()
    else
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
        ) {
            LazyColumn(modifier = Modifier.padding(bottom = 16.dp), content = ReasonsLazyColumnContent(dispatchViewModel))
        }
}

/**
 * One selectable reason row with a checkbox, highlighted while its id equals selectedReasonIndex.
 */
@Composable
fun ReasonItem(
    item: NotPickupReasonListModel,
) {
    Box(
        contentAlignment = Alignment.TopEnd
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable {
                    // Stores the item's id, not its position. The !! throws if the id is null.
                    selectedReasonIndex.value = item.id!!
                }
                .border(
                    1.dp,
                    if (selectedReasonIndex.value == item.id!!) blue_2F52E0 else grey_btn,
                    RoundedCornerShape(8.dp)
                )
                .background(if (selectedReasonIndex.value == item.id) blue0 else white),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // onCheckedChange ignores the new checked value and always stores this id. Tapping a
            // checked box therefore leaves it checked, and the selection only moves to another
            // row.
            Checkbox(
                modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                colors = CheckboxDefaults.colors(
                    checkedColor = blue_2F52E0,
                    uncheckedColor = grey1
                ),
                checked = selectedReasonIndex.value == item.id,
                onCheckedChange = {
                    selectedReasonIndex.value = item.id
                }
            )
            // The !! throws NullPointerException for an item with a null title.
            Text(
                text = item.title!!,
                color = if (selectedReasonIndex.value == item.id!!) blue_2F52E0 else grey3,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}


/**
 * Delivery/return flow: it loads the reason list, lets one reason be checked, and submits through
 * SubmitUnsuccessfulDelivery. A successful submit shows an info toast and navigates to the goods
 * screen.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DeliveryReason(
    type: RequestType,
    dispatchViewModel: DispatchViewModel,
    statusId: String,
    navController: NavController
) {
    // Remembered flag shared by SubmitUnsuccessfulDelivery and SubmitButtonContent, so both see
    // the same value across recompositions.
    val showToast = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    // Keyed on Unit, so the list is requested once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        dispatchViewModel.getReasonList("10")
    }
    if (dispatchViewModel.submitUnsuccessfulDeliveryStatus.value.error != "") {
        SweetToastUtil.SweetError(
            message = dispatchViewModel.submitUnsuccessfulDeliveryStatus.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter,
        )
        dispatchViewModel.submitUnsuccessfulDeliveryStatus.value.error = ""
    }
    // A success returns the driver to the goods list. Setting success back to -1 afterwards keeps
    // a later recomposition from navigating again.
    if (dispatchViewModel.submitUnsuccessfulDeliveryStatus.value.success == 1) {
        SweetToastUtil.SweetInfo(
            message = "در انتظار تایید مرجوعی",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        navController.navigate(BottomBarScreen.GoodsScreen.route)
        dispatchViewModel.submitUnsuccessfulDeliveryStatus.value.success = -1
    }
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        var inputText = remember { mutableStateOf("") }
        // Read during composition, so the list recomposes whenever the view model replaces the
        // model.
        val reasonList = dispatchViewModel.getReasonlistModel.value
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = "",
                    tint = grey5,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { navController.popBackStack() },
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The title is a fixed prefix joined to StringUtils.retrieveTitle(type), so
                // DELIVER and RETURN share this screen with different headings.
                Text(
                    text = "دلیل عدم " + StringUtils.retrieveTitle(type),
                    color = grey5,
                    style = MaterialTheme.typography.headlineMedium
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .fillMaxSize()

            ) {
                if (dispatchViewModel.reasonListStatus.value.isLoading) {
                    LoadingircularProgress()
                } else {
                // The 75dp bottom padding is about the height of the overlaid button row: a 44dp
                // button plus 16dp of padding above and below, 76dp in all. This lets the last
                // reasons scroll above it.
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 75.dp)

                ) {
                    items(reasonList) {
                        Box(
                            contentAlignment = Alignment.TopEnd,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        {
                            Column(
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.Top,
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // The click has no ripple because indication is null. A fresh
                                // MutableInteractionSource is created on each recomposition, since
                                // it is not remembered.
                                Row(
                                    modifier = Modifier
                                        .padding(vertical = 4.dp)
                                    .height(48.dp)
                                        .clickable(
                                            indication = null,
                                            interactionSource = MutableInteractionSource(),
                                            onClick = {
                                                unsuccessfulOperationReasonId.value = it.id!!
                                            }
                                        )
                                        .background(if (unsuccessfulOperationReasonId.value == it.id) blue0 else Color.Transparent)
                                        .clip(RoundedCornerShape(8.dp))
                                        .border(1.dp, grey1, RoundedCornerShape(8.dp)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(modifier = Modifier.width(5.dp))
                                    // Checking stores this item's id and unchecking stores 0.
                                    // Since the row click also stores the id, 0 is the only way
                                    // back to the "nothing chosen" state.
                                    Checkbox(
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = blue_2F52E0,
                                            uncheckedColor = grey1
                                        ),
                                        checked = unsuccessfulOperationReasonId.value == it.id,
                                        onCheckedChange = { checked ->
                                            if (checked)
                                                unsuccessfulOperationReasonId.value = it.id!!
                                            else
                                                unsuccessfulOperationReasonId.value = 0
                                        }
                                    )

                                    Text(
                                        text = it.title.toString(),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        }
                    }
                }
                }

                        // Aligned to the bottom of the same Box as the list, so it stays fixed
                        // over the list with a white background behind it.
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .background(white)
                                .padding(horizontal = 16.dp, vertical = 16.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceAround,
                        )
                        {
                            // Cancel only pops the back stack and leaves
                            // unsuccessfulOperationReasonId unchanged. Because that value is a
                            // top-level global, the choice is still there on the next visit.
                            Button(
                                onClick = {
                                    navController.popBackStack()
                                },
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = red0
                                ),
                                modifier = Modifier
                                    .height(44.dp)
                                    .weight(1f),
                                content = deliveryReasonCancelHeadline
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            // Blue once a reason id above 0 is stored, grey otherwise. The button
                            // stays clickable either way, and the click is handled by
                            // SubmitUnsuccessfulDelivery.
                            Button(
                                onClick = SubmitUnsuccessfulDelivery(statusId, showToast, dispatchViewModel),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (unsuccessfulOperationReasonId.value > 0) blue_2F52E0 else grey0
                                ),
                                modifier = Modifier
                                    .height(44.dp)
                                    .weight(1f)
                            )
                            {
                                SubmitButtonContent(showToast, dispatchViewModel).invoke(this)
                            }
                        }


            }


        }

    }
}

/**
 * Right-to-left dialog that shows a background image with a foreground image and two buttons on
 * top. Each button closes the dialog through onDismiss before running its own action. Both buttons
 * take their fill from color.
 */
@Composable
fun ZapDialogNotPickUp(
    forgraoundImage: Int = R.drawable.marker,
    backgroundImage: Int = R.drawable.group_9007,
    title: String = "",
    body: String = "",
    textButtonOne: String = "فعال سازی",
    textButtonTwo: String = "فعال سازی",
    color: Color = blue_2F52E0,
    borderButton: Color = blue_2F52E0,
    textColorBtn: Color = white,
    value: String = "",
    onDismiss: () -> Unit,
    onClickOne: () -> Unit,
    onClickTwo: () -> Unit,
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // Tapping outside the dialog or pressing back calls onDismiss only, so neither button
        // action runs.
        Dialog(onDismissRequest = { onDismiss() }) {
            // The centred Box stacks the column of foreground image and buttons over the
            // background image.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = backgroundImage),
                    contentDescription = ""
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(id = forgraoundImage),
                        contentDescription = ""
                    )
                    Row {
                        // onDismiss runs before onClickOne, so the dialog state is cleared even if
                        // the action navigates away.
                        Button(
                            onClick = {
                                onDismiss()
                                onClickOne()
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = color),
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(textButtonOne)
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // Same order as the first button: dismiss first, then onClickTwo.
                        Button(
                            onClick = {
                                onDismiss()
                                onClickTwo()
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = color),
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(textButtonTwo)
                        }
                    }
                }
            }
        }
    }
}
