/*
 * Renders the driver's return tab: a list of return requests from DispatchViewModel, grouped into
 * one card per shipment, plus the empty, loading and error screens chosen from the view model's
 * state. The same composable also reacts to the global flags showcodeDialog and
 * submitArrivalDialogDelivery. The first opens the code dialog route and the second shows an
 * off-location arrival prompt, checked in that order on every recomposition. A local pullToRefresh
 * flag drives each SwipeRefresh; its refresh handler asks the view model to reload through
 * getTotalInfo.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.DispatchRequestsCradViewBox
import com.sollevan.zap.zapdriver.presentation.main.submitArrivalDialogDelivery
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.EmptyListTab
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.CircularProgressListTab
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.ZapDialogArrival
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.LoadingircularProgress
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey7
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.callNumber
import com.sollevan.zap.zapdriver.utils.common.openMap
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Which branch is drawn depends on the view model's state: success equal to 1 shows the list or
 * the empty view, isLoading shows a spinner, and a socket exception or a non-empty error shows the
 * error view. If none of these holds, nothing below the dialogs is drawn.
 */
@Composable
fun Return(
    dispatchViewModel: DispatchViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    navController: NavController) {
    // Held across recompositions by remember and shared by all three SwipeRefresh blocks; setting
    // it to true makes the refresh indicator appear.
    var pullToRefresh by remember {
        mutableStateOf(false)
    }
    val returnlist = dispatchViewModel.returnLists.value
    val config = LocalConfiguration.current
    // Keyed on pullToRefresh, so the effect restarts whenever the flag changes. When it is true it
    // is cleared at once; the restart that follows with false does nothing.
    LaunchedEffect(pullToRefresh) {
        if (pullToRefresh) {
            pullToRefresh = false
        }
    }
    // Runs on every recomposition of this tab, so the shared bottom sheet flag is forced off
    // whenever the return tab is drawn.
    isBottomSheetVisible.value = false

    // The current entry is popped before the code dialog route with the RETURN suffix is opened.
    // popUpTo the graph's start destination clears the back stack above the start. launchSingleTop
    // stops a second copy from stacking if this branch runs again while the flag is still set.
    if (showcodeDialog.value) {
        navController.popBackStack()
        navController.navigate(RootScreen.CodeDialogScreen.route + "/RETURN") {
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }
    if (submitArrivalDialogDelivery.value) {
        // Read from the shared temp_dispatch object, so it reflects whichever dispatch was last
        // stored there. It must be non-null, because the `!!` below throws otherwise.
        val courierRequestTypeId= temp_dispatch.courierRequestTypeId
        // The first button closes the dialog and reloads all data. The second button posts an
        // arrival for temp_dispatch.deliveryPointId, using the coordinates held in Constants.lat
        // and Constants.lng. It passes the final flag as true.
        ZapDialogArrival(
            body = "شما در موقعیت جغرافیایی مورد نظر قرار ندارید، در صورت اطمینان، وضعیت خود را تعیین نمایید",
            textButtonOne = "هنوز نرسیدم",
            textButtonTwo = StringUtils.retrieveTitle(RequestType.RETURN, courierRequestTypeId!!),
            onDismiss = { submitArrivalDialogDelivery.value = false },
            onClickOne = {
                submitArrivalDialogDelivery.value = false
                dispatchViewModel.getTotalInfo()
            }, onClickTwo = {
                dispatchViewModel.arrivalByDriverRepository(SomeUtils.header,
                    SubmitArrivalRM(
                        temp_dispatch.deliveryPointId,
                        location = Location(
                            Constants.lat,
                            Constants.lng),
                        true))
            }
        )
    }

    // The list is shown only after a successful load. Each onRefresh below sets success to -1, so
    // the next recomposition leaves this branch until the view model reports success again.
    if (dispatchViewModel.state.value.success == 1) {
        if (returnlist.isNotEmpty()) {
            Box(
                Modifier
                    .background(grey7),
                contentAlignment = Alignment.BottomEnd) {
                // Refreshing sets pullToRefresh so the indicator shows, marks the state as not
                // successful, and then reloads through getTotalInfo.
                SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = pullToRefresh),
                    onRefresh = {
                        pullToRefresh = true
                        dispatchViewModel.state.value.success = -1
                        dispatchViewModel.getTotalInfo()
                    }
                ) {
                    // verticalScroll makes the whole column scroll, so every card is composed at
                    // once rather than lazily. The bottom padding adds 120 dp of empty space under
                    // the last card.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(start = 10.dp,
                                top = 10.dp,
                                end = 10.dp,
                                bottom = 120.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // distinctBy keeps only the first item for each shipmentId, and that item
                        // supplies the store header of its card. For example, shipmentIds [5, 5,
                        // 7] give two cards, headed by the first item with 5 and by the item with
                        // 7.
                        val returnListdistict = returnlist.distinctBy { it.shipmentId }

                        // One bordered, rounded card is built per distinct shipment. It holds a
                        // store header, the store address, and then one request box per item in
                        // that shipment.
                        returnListdistict.forEach { item ->

                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(white)
                                    .border(1.dp, grey1, RoundedCornerShape(16.dp))
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // SpaceBetween pushes the logo and store title to one edge and
                                    // the map and phone buttons to the other.
                                    Row(modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically) {
                                        Column( verticalArrangement = Arrangement.Top) {
                                            Row(verticalAlignment = Alignment.CenterVertically) {
                                                // The vendor logo is drawn only when
                                                // isReverseAddress returns false for this item with
                                                // RequestType.DELIVER. Otherwise the row starts
                                                // directly with the spacer and title.
                                                if (!StringUtils.isReverseAddress(item, RequestType.DELIVER)) {
                                                    // The logo is chosen by vendorId: 37 and 40 each
                                                    // have their own drawable, and any other id falls
                                                    // back to the default logo.
                                                    when (item.vendorId) {
                                                        37 -> Image(painter = painterResource(R.drawable.group_9113),
                                                            contentDescription ="",
                                                            modifier = Modifier.size(55.dp))
                                                        40 -> Image(painter = painterResource(R.drawable.group_9114),
                                                            contentDescription ="",
                                                            modifier = Modifier.size(55.dp))
                                                        else -> Image(
                                                            painter =  painterResource(R.drawable.logo_ofood),
                                                            contentDescription ="",
                                                            modifier = Modifier.size(55.dp))
                                                    }
                                                }
                                                Spacer(modifier = Modifier.width(8.dp))
                                                // The title width is the screen width minus 250 dp;
                                                // on a 360 dp wide screen that is 110 dp. Longer
                                                // titles are cut to three lines with an ellipsis.
                                                // toString turns a null storeTitle into the text
                                                // "null".
                                                Text(
                                                    text = item.storeTitle.toString(),
                                                    modifier = Modifier
                                                        .width((config.screenWidthDp - 250).dp)
                                                        .padding(start = 4.dp),
                                                    style = MaterialTheme.typography.labelMedium,
                                                    color = cblack,
                                                    maxLines = 3,
                                                    overflow = TextOverflow.Ellipsis
                                                )
                                            }


                                        }
                                        // These two tap targets act on the shipment's header item,
                                        // not on the individual requests listed below.
                                        Row( horizontalArrangement = Arrangement.Start) {

                                            Image(painter = painterResource(R.drawable.ic_newlocation),"",
                                                modifier = Modifier
                                                    .size(45.dp)
                                                    .clickable {
                                                        // openMap receives the text "latitude,longitude".
                                                        // Because of the safe calls, a null storeLocation
                                                        // makes both parts read "null".
                                                        openMap("${item.storeLocation?.latitude},${item.storeLocation?.longitude}")


                                                    })
                                            Spacer(modifier = Modifier.width(8.dp))
                                            Image(painter = painterResource(R.drawable.ic_new_phone),"",
                                                modifier = Modifier
                                                    .size(45.dp)
                                                    .clickable {
                                                        // Tapping does nothing if responsibleMobile is null.
                                                        item.responsibleMobile?.let { callNumber(it) }
                                                    })
                                            Spacer(modifier = Modifier.width(8.dp))
                                        }
                                    }

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start
                                    ) {
                                        // The address text is given the full screen width, so it
                                        // is not held to the card's inner width.
                                        Text(
                                            text = item.storeAddress.toString(),
                                            modifier = Modifier
                                                .width(config.screenWidthDp.dp)
                                                .padding(start = 4.dp),
                                            style = MaterialTheme.typography.labelMedium,
                                            color = grey3
                                        )


                                    }

                                    Spacer(modifier = Modifier.height(23.dp))

                                    // All items, not just the distinct ones, are collected again
                                    // for this shipment, so every request in the shipment gets its
                                    // own box under the shared header.
                                    val resultList = returnlist.filter {
                                        it.shipmentId == item.shipmentId
                                    }
                                    // The inner lambda's item shadows the outer shipment item. The
                                    // index restarts at 0 for each shipment; for shipmentIds [5,
                                    // 5, 7] the boxes get indexes 0 and 1 for shipment 5 and 0 for
                                    // shipment 7.
                                    resultList.forEachIndexed { index, item ->
                                        DispatchRequestsCradViewBox(type = 0,
                                            requests = item,
                                            viewmodel = dispatchViewModel,
                                            clientInfoViewModel = clientInfoViewModel,
                                            requesttype = RequestType.RETURN,
                                            index = index,
                                            navController = navController)
                                    }
                                    // Adds 16 dp of space below the last request box inside the
                                    // card.
                                    Spacer(

                                        modifier = Modifier
                                            .height(
                                                16.dp
                                            )
                                    )
                                }
                            }

                        }



                    }
                    // Clears the refresh flag during composition once the list content has been
                    // emitted, which ends the indicator after the list is redrawn.
                    pullToRefresh = false
                }
            }
        }
        else {

            // This is the successful-but-empty case. It keeps pull-to-refresh available so the
            // driver can reload without leaving the tab.
            Box(Modifier
                .fillMaxSize()
                .background(white)) {
                // Works the same way as the list's refresh: the indicator is shown, success is
                // reset to -1 and the data is reloaded.
                SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = pullToRefresh),
                    onRefresh = {
                        pullToRefresh = true
                        dispatchViewModel.state.value.success = -1
                        dispatchViewModel.getTotalInfo()

                    }
                ) {
                    // The flag is cleared right after EmptyListTab is emitted, as in the list
                    // branch.
                    EmptyListTab()
                    pullToRefresh = false
                }

            }
        }
    }

    else if (dispatchViewModel.state.value.isLoading) {
        // This branch is reached only when success is not 1, for example right after a refresh has
        // set it to -1 and the reload is in progress.
        LoadingircularProgress(color = blue_2F52E0)
    }
    else if (dispatchViewModel.state.value.socketException || dispatchViewModel.state.value.error != "")
    {
        // A socket failure or any non-empty error message lands here, centred on a white
        // background. The content is CircularProgressListTab, not an error message.
        Box(Modifier
            .fillMaxSize()
            .background(white), contentAlignment = Alignment.Center) {
            // Unlike the other two refresh handlers, this one does not reset success before
            // calling getTotalInfo; it only shows the indicator and reloads.
            SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = pullToRefresh),
                onRefresh = {
                    pullToRefresh = true
                    dispatchViewModel.getTotalInfo()
                }
            ) {
                // The refresh flag is cleared right after this content is emitted, matching the
                // other branches.
                CircularProgressListTab()
                pullToRefresh = false
            }
        }
    }
}
