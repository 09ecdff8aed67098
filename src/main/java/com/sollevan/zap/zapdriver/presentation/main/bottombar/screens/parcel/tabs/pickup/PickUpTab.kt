/*
 * Renders the pickup tab of the parcel screen from the state held by DispatchViewModel and
 * ClientInfoViewModel. Each composition of PickUp first consumes one-shot results: client errors,
 * the pickup submit result (success or error) and the unconfirmed-parcel list. It then picks a
 * body by checking the dispatch state in a fixed order: internet flag, success, loading, socket
 * exception. On success, requests are grouped by shipmentId into cards, and each card lists its
 * requests through DispatchRequestsCradViewBox. File-level state (selection list, dialog flags,
 * payableCost) is shared with other composables, and the result handlers reset it. Every refresh
 * path clears the state flags before calling getTotalInfo.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.isUnConfirmList
import com.sollevan.zap.zapdriver.presentation.activity.timeWaiting
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.DispatchRequestsCradViewBox
import com.sollevan.zap.zapdriver.presentation.main.courierRequestTypeId
import com.sollevan.zap.zapdriver.presentation.main.dispatchRequestsPoint
import com.sollevan.zap.zapdriver.presentation.main.isWaitingList
import com.sollevan.zap.zapdriver.presentation.main.submitArrivalDialog
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.EmptyListTab
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.LoadingircularProgress
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.black_3D4050
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey7
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.grey_E1E1F0
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F0
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithOneButton
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import java.math.BigInteger

/**
 * Fills the available space with a white column holding an empty, vertically centred LazyColumn.
 * The socket-exception branch of PickUp draws it inside SwipeRefresh, so the pull-to-retry gesture
 * has a full-size surface.
 */
@Composable
fun CircularProgressListTab(
    color: Color = Color.LightGray,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {

        }
    }
}

/**
 * Gates the bonus toast in the success branch of PickUp so it shows at most once while this flag
 * is false; this file only ever sets it to true.
 */
var isFirstPickup = false
/**
 * Written during composition by every card whose statusId is 10 or 11. After a composition it
 * therefore holds the cost of the last such card drawn, and the success branch of PickUp reads
 * that value for its toast.
 */
var payableCost = 0
/**
 * Snapshot-state list of selected pickup entries. Both result branches empty it. When it is empty,
 * PickUp clears the two picked-up flags and shows the add button.
 */
var pickupListsSelected = mutableStateListOf<String>()
/**
 * Read outside this file; PickUp only forces it to false whenever pickupListsSelected is empty.
 */
val isSelectPickedUp = mutableStateOf(false)
/**
 * Cleared by both pickup result branches and by the empty-selection check, so it is false again
 * after each submit result.
 */
val isPickedUp = mutableStateOf(false)
/**
 * While true, PickUp shows the device dialog on every composition. Its button only calls
 * getTotalInfo and does not reset this flag here.
 */
var showDialogPos = mutableStateOf(false)
/**
 * Plain ArrayList rather than snapshot state, so changes to it do not trigger recomposition. Both
 * pickup result branches empty it together with pickupListsSelected.
 */
val parcelReferenceCodes: java.util.ArrayList<BigInteger> = java.util.ArrayList()
/**
 * Set by the success branch when the pickup response carries unconfirmed parcels. Both the close
 * icon and the button of the resulting dialog reset it.
 */
var unconirmedParcelsDialog = mutableStateOf(false)

@Composable
fun PickUp(
    dispatchViewModel: DispatchViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    navController: NavHostController
) {

    // Snapshot of the pickup requests used for the whole composition. It feeds the waiting-time
    // effect, the shipment grouping and the per-shipment rows.
    val pickupList = dispatchViewModel.pickupLists.value
    val configuration = LocalConfiguration.current
    // Refreshed on every composition, so the shared date label follows DateUtil's current date
    // name whenever this tab redraws.
    dateString.value = DateUtil.getCurrentDateName()

    // Drives the SwipeRefresh indicator. The onRefresh handlers set it to true, and both the
    // effect below and the content blocks set it back to false.
    var refreshing by remember {
        mutableStateOf(false)
    }
    // Restarts whenever refreshing changes. If it became true, it is set back to false, so the
    // indicator only stays up until the next composition pass.
    LaunchedEffect(refreshing) {
        if (refreshing) {
            refreshing = false
        }
    }

    // Forces right-to-left layout and a font scale of 1 so the dialog keeps its size under the
    // system font setting. The click refetches data through getTotalInfo.
    if (showDialogPos.value) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
        ) {
            ZapDialogWithOneButton(
                forgraoundImage = R.drawable.pos_icon,
                title = stringResource(id = R.string.attention),
                body = stringResource(id = R.string.recieve_pos_device),
                textButtonOne = stringResource(id = R.string.i_received),
                color = white,
                onDismiss = { },
                onClick = {
                    dispatchViewModel.getTotalInfo()
                }
            )
        }
    }

    // An empty string means no pending error. The error is shown once as a bottom toast and then
    // cleared on the state object, so later compositions skip it.
    if (clientInfoViewModel.state.value.error != "") {
        SweetToastUtil.SweetError(
            clientInfoViewModel.state.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        clientInfoViewModel.state.value.error = ""
    }

    // The value 1 marks a fresh pickup submit result. At the end of this block success is reset to
    // -1, so each result is handled in exactly one composition.
    if (dispatchViewModel.pickupResultStatus.value.success == 1) {
        // Both the response and its list are unwrapped with !!, so a success without an
        // unconfirmed-parcel response throws here. A non-empty list opens the dialog instead of
        // the bonus toast.
        if (dispatchViewModel.unconirmedParcelResponse.value!!.unconirmedParcels!!.isNotEmpty()) {
            unconirmedParcelsDialog.value = true
            // Empties the shared list through a copy, then refills it only with non-null
            // vendorParcelCode values; entries whose code is null are skipped.
            isUnConfirmList
                .removeAll(isUnConfirmList.toList())


            dispatchViewModel.unconirmedParcelResponse.value!!.unconirmedParcels!!.forEach {
               it!!.vendorParcelCode?.let {code->
                   isUnConfirmList.add(code)
               }
            }

        } else {
            // Shown only once while isFirstPickup is false, and only if the last card drawn had a
            // positive cost. Example: payableCost 25000 is passed through
            // ThousandSeparatorTransformation, and the grouped text goes into the toast.
            if (!isFirstPickup && payableCost > 0) {
                val transformation = remember { ThousandSeparatorTransformation() }
                // Keyed on the cost string, so the formatted text is recomputed only when
                // payableCost changes. Any value of 0 or less is formatted as "0".
                val text = remember(if (payableCost > 0) payableCost.toString() else "0") {
                    transformation.filter(
                        AnnotatedString(if (payableCost > 0) payableCost.toString() else "0")
                    )
                }.text
                // The amount toast is shown only when Constants.isAllowToViewShift is set;
                // otherwise only isFirstPickup is updated.
                if (Constants.isAllowToViewShift) {
                    SweetToastUtil.SweetSuccess(
                        " مبلغ $text تومان به حساب شما واریز شد.",
                        1,
                        PaddingValues(top = 160.dp),
                        Alignment.TopCenter
                    )
                }
                isFirstPickup = true
            }
        }
        // Resets the result to its idle shape: error cleared, not loading, success -1, no internet
        // flag. Both selection collections are emptied so the next pickup starts with no
        // selection.
        dispatchViewModel.pickupResultStatus.value.error = ""
        dispatchViewModel.pickupResultStatus.value.isLoading = false
        dispatchViewModel.pickupResultStatus.value.success = -1
        dispatchViewModel.pickupResultStatus.value.internet = false
        pickupListsSelected.removeAll(pickupListsSelected.toList())
        parcelReferenceCodes.removeAll(parcelReferenceCodes.toList())
        isPickedUp.value = false

    }
    // A submit error is shown once as a toast and then cleared. The selection is dropped, and
    // getTotalInfo reloads the lists so the screen matches the server again.
    if (dispatchViewModel.pickupResultStatus.value.error != "") {
        SweetToastUtil.SweetError(
            dispatchViewModel.pickupResultStatus.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        dispatchViewModel.pickupResultStatus.value.error = ""
        dispatchViewModel.pickupResultStatus.value.isLoading = false
        pickupListsSelected.removeAll(pickupListsSelected.toList())
        parcelReferenceCodes.removeAll(parcelReferenceCodes.toList())
        isPickedUp.value = false
        dispatchViewModel.getTotalInfo()
    }
    // With no selection there is nothing to pick up, so both picked-up flags go back to false on
    // every composition that finds the list empty.
    if (pickupListsSelected.size == 0) {
        isSelectPickedUp.value = false
        isPickedUp.value = false
    }


    // The dialog ignores outside taps and back presses (onDismissRequest does nothing). It closes
    // only through the close icon or the button, and both also call getTotalInfo.
    if (unconirmedParcelsDialog.value) {
        AlertDialog(
            onDismissRequest = { },
            text = {
                Box(
                    modifier = Modifier.background(white),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.background(white),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // The close icon is right-aligned by the End arrangement of its
                            // full-width row.
                            Image(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "",
                                modifier = Modifier.clickable {
                                    // Closing clears the flag before refetching, so the dialog is
                                    // not composed again while the new data loads.
                                    unconirmedParcelsDialog.value = false
                                    dispatchViewModel.getTotalInfo()
                                }
                            )
                        }
                        // Box stacks its children, so the 100dp icon drawn second sits centred on
                        // top of the 162x140dp background image.
                        Box(contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(id = R.drawable.union_left_circle),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(162.dp)
                                    .height(140.dp)
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_unconfirmd),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(100.dp)
                                    .height(100.dp)
                            )
                        }
                        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                            Text(
                                text = stringResource(id = R.string.dont_transfer_delivery_reason_unconfirm),
                                color = red1,
                                letterSpacing = 1.sp,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(id = R.string.code_goods_dot),
                                letterSpacing = 1.sp,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            // Builds the code list by appending " code،" per entry. Example: codes
                            // A and B give " A، B،"; dropLast(1) then yields " A، B", which keeps
                            // the leading space. An empty list yields an empty string.
                            var text = ""
                            isUnConfirmList.forEach {
                                text+=" $it،"
                            }

                            // drop the trailing separator
                            val str = text.dropLast(1)

                            Text(
                                text = str,
                                letterSpacing = 1.sp,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                      },
            confirmButton = {
                Button(
                    onClick = {
                        unconirmedParcelsDialog.value = false
                        dispatchViewModel.getTotalInfo()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = white),
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier
                        .requiredHeight(44.dp)
                        .padding(start = 4.dp)
                        .border(1.dp, grey3, RoundedCornerShape(8.dp))
                ) {
                    Text(text = "")
                }
            },
            modifier = Modifier
                .requiredWidth(380.dp)
                .padding(16.dp)
                .background(
                    color = white, shape = RoundedCornerShape(8.dp)
                ),
            containerColor = Color.Transparent,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // submitArrivalDialog is shared state set elsewhere. The second button's title comes from
    // StringUtils.retrieveTitle for a pickup with the current courierRequestTypeId.
    if (submitArrivalDialog.value) {
        // The first button closes the dialog and refetches. The second posts an arrival for the
        // current dispatchRequestsPoint at Constants.lat and Constants.lng with the flag true, and
        // leaves submitArrivalDialog unchanged.
        ZapDialogArrival(
            body = "شما در موقعیت جغرافیایی مورد نظر قرار ندارید، \n" +
                    "در صورت اطمینان، وضعیت خود را تعیین نمایید.",
            textButtonOne = "هنوز نرسیدم",
            textButtonTwo = StringUtils.retrieveTitle(
                RequestType.PICKUP,
                courierRequestTypeId.intValue
            ),
            onDismiss = { },
            onClickOne = {
                submitArrivalDialog.value = false
                dispatchViewModel.getTotalInfo()
            },
            onClickTwo = {
                dispatchViewModel.arrivalByDriverRepository(
                    SomeUtils.getHeader(),
                    SubmitArrivalRM(
                        dispatchRequestsPoint.intValue,
                        Location(Constants.lat, Constants.lng),
                        true
                    )
                )
            },
        )
    }


    // Order matters: the internet flag wins over every other state and renders no body here, only
    // setting isInternetOk to false. After it come success, loading and socket exception; if none
    // of them holds, nothing is drawn.
    if (dispatchViewModel.state.value.internet) {
        isInternetOk.value = false
    } else if (dispatchViewModel.state.value.success == 1) {
        // A successful load with requests shows the shipment cards. An empty one falls to the else
        // branch, which shows EmptyListTab with pull-to-refresh.
        if (pickupList.isNotEmpty()) {
            // Keyed on pickupList, so timeWaiting and isWaitingList are cleared and refilled from
            // the current list whenever it changes, not on every recomposition.
            LaunchedEffect(pickupList) {
                // Both shared lists are emptied through copies and then refilled in step. Index i
                // of timeWaiting is therefore the remaining time for the parcel code at index i of
                // isWaitingList.
                timeWaiting
                    .removeAll(timeWaiting.toList())
                isWaitingList
                    .removeAll(isWaitingList.toList())
                // Only the first request of each shipmentId is checked, and only positive
                // remaining times are kept. Example: requests (shipment 7, 300 s), (7, 120 s), (9,
                // null) give timeWaiting [300] and the first shipment-7 vendorParcelCode, which is
                // unwrapped with !!.
                pickupList.distinctBy { it.shipmentId }.forEach { item ->
                    item.remainedTimeToAutomaticConfirmSeconds?.let {
                        if (it > 0) {
                            timeWaiting.add(it)
                            isWaitingList.add(item.vendorParcelCode!!)
                        }
                    }
                }
            }

            // The outer Box aligns its children to the bottom centre, so the add-button Row drawn
            // after the list floats over its lower edge.
            Box(
                contentAlignment = Alignment.BottomCenter,
            ) {
                Box(
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The 80dp bottom padding keeps the last card clear of the floating Row, which
                    // sits 85dp above the bottom.
                    Column(
                        modifier = Modifier
                            .background(grey7)
                            .padding(bottom = 80.dp), verticalArrangement = Arrangement.Top
                    ) {

                        // Refresh clears socketException and sets success to -1 before calling
                        // getTotalInfo. The next composition therefore leaves this branch until a
                        // new success arrives.
                        SwipeRefresh(
                            state = rememberSwipeRefreshState(
                                isRefreshing = refreshing
                            ),
                            onRefresh = {
                                refreshing = true
                                dispatchViewModel.state.value.socketException = false
                                dispatchViewModel.state.value.success = -1
                                dispatchViewModel.getTotalInfo()
                            }
                        ) {
                            // The list is a plain scrolling Column, so every shipment card is
                            // composed at once. The extra 80dp bottom padding lets the last card
                            // scroll above the floating Row.
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 80.dp),
                                verticalArrangement = Arrangement.Top
                            ) {
                                // One card per shipment. distinctBy keeps the first request seen
                                // for each shipmentId, and that request supplies the card's store,
                                // address, status and logo.
                                val resultOfPickupList = pickupList.distinctBy {
                                    it.shipmentId
                                }
                                // Declared outside the shipment loop, reset to 0 for each
                                // shipment and overwritten only by non-null values, so an item
                                // whose fleetPickupPayableCost is null reuses the last non-null
                                // value from the same shipment's card.
                                var fleetPickupPayableCost = 0

                                resultOfPickupList.forEachIndexed { _, item ->
                                    fleetPickupPayableCost = 0

                                    // Uses the distanceMeter of the first destination point with
                                    // the same shipmentId and operationTypeId 5. If there is no
                                    // match (first() throws) or distanceMeter is null (!! throws),
                                    // the exception is caught and distance stays 0.
                                    var distance = 0
                                    try {
                                        distance = Constants.totalInfoStatic
                                            .shipmentDestinationPoints
                                            .filter {
                                                it.shipmentId == item.shipmentId && it.operationTypeId == 5
                                            }.first().distanceMeter!!
                                    } catch (e: Exception) {
                                    }

                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(Color.White, RoundedCornerShape(16.dp))
                                            .border(
                                                1.dp,
                                                grey_E1E1F0,
                                                shape = RoundedCornerShape(16.dp)
                                            )
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp))
                                        ) {
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                    Row(verticalAlignment = Alignment.Top) {
                                                        // The logo appears only when the address is not
                                                        // reversed. vendorId 37 and 40 pick their own
                                                        // drawables; any other vendorId gets logo_ofood.
                                                        val searchTitle = item.vendorId
                                                        if (!StringUtils.isReverseAddress(item, RequestType.PICKUP)) {
                                                            when {
                                                                searchTitle == 37 -> {
                                                                    Image(
                                                                        painter = painterResource(id = R.drawable.group_9113),
                                                                        contentDescription = "",
                                                                        modifier = Modifier
                                                                            .size(55.dp)
                                                                    )
                                                                }
                                                                searchTitle == 40 -> {
                                                                    Image(
                                                                        painter = painterResource(id = R.drawable.group_9114),
                                                                        contentDescription = "",
                                                                        modifier = Modifier
                                                                            .size(55.dp)
                                                                    )
                                                                }
                                                                else -> {
                                                                    Image(
                                                                        painter = painterResource(id = R.drawable.logo_ofood),
                                                                        contentDescription = "",
                                                                        modifier = Modifier
                                                                            .size(55.dp)
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        Spacer(modifier = Modifier.width(8.dp))

                                                        // The store title takes the screen width minus 250dp
                                                        // and is cut with an ellipsis after three lines.
                                                        // Example: a 360dp screen gives a 110dp wide title.
                                                        Text(
                                                            text = item.storeTitle.toString(),
                                                            color = cblack,
                                                            modifier = Modifier
                                                                .width((configuration.screenWidthDp - 250).dp)
                                                                .padding(start = 4.dp),
                                                            overflow = TextOverflow.Ellipsis,
                                                            maxLines = 3,
                                                            style = MaterialTheme.typography.labelMedium,
                                                        )
                                                    }
                                                }

                                                Row(
                                                    modifier = Modifier.padding(top = 10.dp)
                                                ) {

                                                    // OpenPickUpMap(item) runs during composition, and
                                                    // the function it returns becomes the click handler.
                                                    // The phone icon below is built the same way with
                                                    // PickUpCallOrClientInfo.
                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_newlocation),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                            .size(45.dp)
                                                            .clickable(onClick = OpenPickUpMap(item))
                                                    )
                                                    Spacer(modifier = Modifier.width(8.dp))

                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_new_phone),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                            .size(45.dp)
                                                            .clickable(onClick = PickUpCallOrClientInfo(item, clientInfoViewModel))
                                                    )
                                                    Spacer(modifier = Modifier.width(8.dp))
                                                }
                                            }

                                            Row(modifier = Modifier.fillMaxWidth()) {
                                                Spacer(modifier = Modifier.height(10.dp))
                                                // For reversed pickups the card shows the client
                                                // address; otherwise it shows the store address.
                                                // StringUtils.isReverseAddress makes the same choice
                                                // as the logo check above.
                                                Text(
                                                    text = if (StringUtils.isReverseAddress(
                                                            item,
                                                            RequestType.PICKUP
                                                        )
                                                    ) item.clientAddress.toString() else item.storeAddress.toString(),
                                                    modifier = Modifier
                                                        .width(configuration.screenWidthDp.dp)
                                                        .padding(start = 4.dp),
                                                    color = grey3,
                                                    style = MaterialTheme.typography.labelMedium
                                                )
                                            }
                                            Spacer(modifier = Modifier.height(15.dp))

                                            // Only statuses 10 and 11 look up a cost. The first
                                            // pickupPayableCosts entry with the same shipmentId is
                                            // used, and a missing entry or a null cost gives 0.
                                            // Example: entries [{7, 25000}] give 25000 for
                                            // shipment 7 and 0 for shipment 9.
                                            if (item.statusId == 10 || item.statusId == 11) {
                                                if (Constants.totalInfoStatic.pickupPayableCosts != null) {
                                                    // Entries are unwrapped with !!, so a null element
                                                    // in pickupPayableCosts throws while the list is
                                                    // searched.
                                                    val pickupPayableCost = Constants.totalInfoStatic.pickupPayableCosts!!
                                                        .find { payableCostItem ->
                                                            payableCostItem!!.shipmentId == item.shipmentId
                                                        }?.pickupPayableCost

                                                    // Writes the file-level field, so cards drawn later
                                                    // overwrite it. The success toast at the top of
                                                    // PickUp reads whatever value the last card left.
                                                    payableCost = pickupPayableCost ?: 0
                                                } else {
                                                    payableCost = 0
                                                }
                                                val transformation = remember { ThousandSeparatorTransformation() }
                                                // Keyed on the cost string, so each card's formatted
                                                // amount is recomputed only when that card's cost
                                                // changes. Non-positive costs format as "0".
                                                val text = remember(if (payableCost > 0) payableCost.toString() else "0") {
                                                    transformation.filter(
                                                        AnnotatedString(if (payableCost > 0) payableCost.toString() else "0")
                                                    )
                                                }.text
                                                // The bonus row is drawn only for a positive cost.
                                                // Cards with status 10 or 11 but no matching cost
                                                // show no row.
                                                if (payableCost > 0) {
                                                    Box(modifier = Modifier.fillMaxWidth()) {
                                                        Row(
                                                            modifier = Modifier
                                                                .fillMaxWidth()
                                                                .background(grey_F0F0F0, RoundedCornerShape(5.dp))
                                                                .padding(horizontal = 8.dp, vertical = 2.dp),
                                                            horizontalArrangement = Arrangement.SpaceBetween,
                                                            verticalAlignment = Alignment.CenterVertically
                                                        ) {
                                                            Column {
                                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                                    Text(
                                                                        text = "پاداش دوری مبدا ",
                                                                        color = black_3D4050,
                                                                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp)
                                                                    )
                                                                    // Converts meters to kilometres as a Double.
                                                                    // Example: 2350 meters shows 2.35, and a failed
                                                                    // lookup shows 0.0.
                                                                    Text(
                                                                        text = "( ${distance.toFloat() / 1000.0} کیلومتر )",
                                                                        color = grey3,
                                                                        fontSize = 10.sp,
                                                                        style = MaterialTheme.typography.labelMedium
                                                                    )
                                                                }
                                                                Text(
                                                                    text = "درصورت شروع جمع آوری",
                                                                    color = grey_606475,
                                                                    style = TextStyle(
                                                                        fontSize = 8.sp,
                                                                        fontWeight = FontWeight.W400,
                                                                        fontFamily = fonts,
                                                                        textDirection = TextDirection.Rtl
                                                                    )
                                                                )
                                                            }
                                                            Row(verticalAlignment = Alignment.Bottom) {
                                                                // When Constants.isAllowToViewShift is false, the
                                                                // amount reads "0" even though the row itself is
                                                                // still shown.
                                                                Text(
                                                                    text = if (Constants.isAllowToViewShift) " $text " else "0",
                                                                    color = blue_2F52E0,
                                                                    fontSize = 20.sp,
                                                                    style = MaterialTheme.typography.labelLarge
                                                                )
                                                                Text(
                                                                    text = "تومان",
                                                                    modifier = Modifier.padding(bottom = 4.dp),
                                                                    color = blue_2F52E0,
                                                                    style = MaterialTheme.typography.labelSmall
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (item.statusId == 10 || item.statusId == 11) {
                                                Box(
                                                    modifier = Modifier
                                                        .padding(top = 10.dp, bottom = 13.dp)
                                                        .clip(RoundedCornerShape(5.dp))
                                                ) {
                                                    CompositionLocalProvider(
                                                        LocalLayoutDirection provides LayoutDirection.Ltr,
                                                        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
                                                    ) {
                                                    }
                                                }
                                            }
                                            Spacer(modifier = Modifier.height(8.dp))

                                            // Lists every request of this shipment in pickupList
                                            // order. The index passed on counts from 0 within the
                                            // shipment, not across the whole list.
                                            pickupList.filter {
                                                it.shipmentId == item.shipmentId
                                            }.forEachIndexed { index, dispatchRequestsItem ->
                                                if (dispatchRequestsItem.fleetPickupPayableCost != null) {
                                                    fleetPickupPayableCost = dispatchRequestsItem.fleetPickupPayableCost!!
                                                }
                                                DispatchRequestsCradViewBox(
                                                    fleetPickupPayableCost,
                                                    dispatchRequestsItem,
                                                    dispatchViewModel,
                                                    RequestType.PICKUP,
                                                    index,
                                                    clientInfoViewModel,
                                                    navController
                                                )
                                                Spacer(modifier = Modifier.height(8.dp))
                                            }
                                            Spacer(modifier = Modifier.height(16.dp))
                                        }
                                    }
                                }
                            }
                            // Resets the indicator flag whenever this content composes, so the
                            // spinner stops once the list has been redrawn after a refresh.
                            refreshing = false
                        }
                    }
                }

                // Aligned to the bottom centre of the outer Box and lifted 85dp, so the button
                // sits just above the bottom padding of the list.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 13.dp, bottom = 85.dp)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The add button shows only when nothing is selected. It navigates to the
                    // search route with the "/home" suffix and pops the back stack down to the
                    // graph's start destination, which is kept.
                    if (pickupListsSelected.isEmpty()) {
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .size(40.dp)
                                .background(blue_2F52E0),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_add_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(50))
                                    .size(30.dp)
                                    .clickable {
                                        navController.navigate(RootScreen.SearchScreen.route + "/home") {
                                            popUpTo(navController.graph.startDestinationId)
                                        }
                                    },
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                }
            }

        } else {

            // Empty success state: EmptyListTab sits inside SwipeRefresh, so pulling down resets
            // the state flags and reloads just like the card list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
            ) {
                SwipeRefresh(
                    state = rememberSwipeRefreshState(
                        isRefreshing = refreshing
                    ),
                    onRefresh = {

                        refreshing = true

                        dispatchViewModel.state.value.socketException = false
                        dispatchViewModel.state.value.success = -1
                        dispatchViewModel.getTotalInfo()
                    }

                ) {
                    EmptyListTab()
                    refreshing = false
                }

            }
        }
    } else if (dispatchViewModel.state.value.isLoading) {
        // Shown while the dispatch state is loading and neither the internet flag nor success is
        // set.
        LoadingircularProgress(orange2)
    } else if (dispatchViewModel.state.value.socketException) {
        // After a socket exception, a blank surface is shown under SwipeRefresh. Pulling it clears
        // socketException, resets success and calls getTotalInfo to retry.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {
            SwipeRefresh(
                state = rememberSwipeRefreshState(
                    isRefreshing = refreshing
                ),
                onRefresh = {
                    refreshing = true

                    dispatchViewModel.state.value.socketException = false
                    dispatchViewModel.state.value.success = -1
                    dispatchViewModel.getTotalInfo()
                }

            ) {
                CircularProgressListTab()
                refreshing = false
            }

        }

    }
}




/**
 * Shows a modal two-button dialog in right-to-left layout with font scale fixed at 1. Because
 * onDismissRequest is empty, back presses and outside taps do nothing, so it stays until the
 * caller stops composing it. Null text arguments become empty strings through orEmpty(). The body
 * is drawn only when it is non-empty, and the buttons share the row in a 1 to 1.2 weight ratio.
 * onDismiss is accepted but not wired to the Dialog; only the two click callbacks reach the
 * buttons.
 */
@Composable
fun ZapDialogArrival(
    title: String? = "عدم امکان ثبت موقعیت",
    body: String? = "",
    textButtonOne: String? = "فعال سازی",
    textButtonTwo: String? = "فعال سازی",
    color: Color = blue_2F52E0,
    onDismiss: () -> Unit,
    onClickOne: () -> Unit,
    onClickTwo: () -> Unit

) {

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        var loading by remember {
            mutableStateOf(false)
        }
        Dialog(
            onDismissRequest = { },
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .width(340.dp)
                    .background(
                        shape = RoundedCornerShape(8.dp),
                        color = white

                    ), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title.orEmpty(),
                    style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.padding(
                        top = 16.dp, bottom = 0.dp, start = 8.dp, end = 8.dp
                    ),
                    color = blue_2F52E0,
                    fontWeight = FontWeight.Medium
                )
                if (body.orEmpty().isNotEmpty())
                    Text(
                        text = body.orEmpty(),
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        color = cblack
                    )
                Row(modifier = Modifier.fillMaxWidth()) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp))
                    {
                        Button(
                            onClick = onClickOne,
                            colors = ButtonDefaults.buttonColors(containerColor = white),
                            shape = RoundedCornerShape(8.dp),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .height(44.dp)
                        ) {
                            Text(
                                text = textButtonOne.orEmpty(),
                                color = cblack,
                                fontSize = 12.sp
                            )
                        }
                    }

                    Box(
                        modifier = Modifier
                            .weight(1.2f)
                            .padding(end = 16.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Button(
                            onClick = onClickTwo,
                            colors = ButtonDefaults.buttonColors(containerColor = color),
                            shape = RoundedCornerShape(8.dp),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .height(44.dp)
                        ) {
                            Text(
                                text = textButtonTwo.orEmpty(),
                                color = cblack,
                                fontSize = 12.sp
                            )
                        }
                    }

                }

            }

        }
    }
}
