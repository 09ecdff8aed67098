/*
 * Renders the delivery tab of the parcel screen in Jetpack Compose, choosing what to draw from the
 * dispatch view model's state: a spinner while loading, a refreshable error view, an empty
 * placeholder, or one card per shipment listing its delivery requests. Top-level mutable states
 * act as flags shared with other code: showDescDialog triggers navigation to the
 * RememberPosAndGetMoneyScreen route, and submitArrivalDialogDelivery, raised elsewhere, opens an
 * arrival confirmation dialog that can submit the driver's arrival with stored coordinates.
 * Pull-to-refresh reloads through getTotalInfo. On each card the map and phone icons act on the
 * client or the store, depending on StringUtils.isReverseAddress. Content is laid out
 * right-to-left with font scaling fixed at 1.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs

import android.content.res.Configuration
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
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
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey7
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.callNumber
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.common.openMap
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Global state, not remembered, so it outlives this composable and any code holding the reference
 * can raise it; when true, the next composition of Delivery navigates away and resets it.
 */
var showDescDialog = mutableStateOf(false)
var showcodeDialog = mutableStateOf(false)
val deliverySelected = mutableStateOf(0.toBigInteger())

/**
 * Reads the view model state on each composition and picks one branch; if internet is false,
 * success is not 1, isLoading is false, socketException is false and error is empty, nothing is
 * drawn.
 */
@Composable
fun Delivery(
    dispatchViewModel: DispatchViewModel,
    clientInfoViewModel:  ClientInfoViewModel,
    navController: NavController
) {
    // Read once per composition; the same list feeds both the empty check and the card content
    // below.
    val deliverList = dispatchViewModel.deliverList.value
    // Writes today's name into the shared dateString on every composition, so any reader of that
    // state sees the current day while this tab is shown.
    dateString.value =  DateUtil.getCurrentDateName()

    // Local to this composition; the SwipeRefresh indicators below read it, and it is set true
    // only inside the onRefresh handlers.
    val refreshing = remember { mutableStateOf(false) }

    // Clears the pull-to-refresh indicator right after a refresh was started
    LaunchedEffect(refreshing.value) {
        if (refreshing.value) {
            refreshing.value = false
        }
    }

    val configuration = LocalConfiguration.current
    // Checked during composition: the flag is cleared before navigating so the recomposition that
    // follows does not navigate a second time.
    if (showDescDialog.value) {
        showDescDialog.value = false
        // popUpTo the start destination removes everything above it from the back stack, and
        // launchSingleTop keeps a second copy of the route from being stacked when it is already
        // on top.
        navController.navigate(RootScreen.RememberPosAndGetMoneyScreen.route){
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }
    if (submitArrivalDialogDelivery.value)
    {
        // Forces right-to-left layout and keeps the current pixel density while fixing fontScale
        // at 1, so the system font size setting does not enlarge the dialog text.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            // temp_dispatch must hold a courierRequestTypeId before the flag is raised, since !!
            // throws otherwise. The first button closes the dialog and reloads; the second submits
            // an arrival for temp_dispatch's delivery point with Constants.lat and Constants.lng
            // and registeredByDriver set, and does not itself close the dialog.
            ZapDialogArrival(
                body = "شما در موقعیت جغرافیایی مورد نظر قرار ندارید، در صورت اطمینان، وضعیت خود را تعیین نمایید",
                textButtonOne = "هنوز نرسیدم",
                textButtonTwo = StringUtils.retrieveTitle(
                    type = RequestType.DELIVER,
                    courierRequestTypeId = temp_dispatch.courierRequestTypeId!!
                ),
                onDismiss = { submitArrivalDialogDelivery.value = false },
                onClickOne = {
                    submitArrivalDialogDelivery.value = false
                    dispatchViewModel.getTotalInfo()
                },
                onClickTwo = {
                    dispatchViewModel.arrivalByDriverRepository(
                        headers = SomeUtils.header,
                        body = SubmitArrivalRM(
                            shipmentDestinationPointId = temp_dispatch.deliveryPointId,
                            location = Location(
                                latitude = Constants.lat,
                                longitude = Constants.lng
                            ),
                            registeredByDriver = true
                        )
                    )
                }
            )
        }
    }

    // The internet flag takes priority over everything else: when set, only the shared
    // isInternetOk flag is cleared and this function draws nothing.
    if (dispatchViewModel.state.value.internet) {
        isInternetOk.value = false
    } else if (dispatchViewModel.state.value.success == 1) {
        // success == 1 with a non-empty list shows cards on a grey7 background; with an empty list
        // the white placeholder is shown instead, and both stay refreshable.
        if (deliverList.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .background(grey7),
                contentAlignment = Alignment.BottomEnd
            ) {
                // rememberSwipeRefreshState is keyed on the refreshing value, so the indicator
                // shows while that flag is true.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(refreshing.value),
                    onRefresh = {
                        refreshing.value = true
                        dispatchViewModel.state.value.run {
                            // run mutates the current state object in place; marking success as -1
                            // before reloading means a composition that happens before new data
                            // arrives no longer takes the success branch.
                            success = -1
                        }
                        dispatchViewModel.getTotalInfo()
                    }
                ) {
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Rtl,
                        LocalDensity provides Density(
                            density = LocalDensity.current.density,
                            fontScale = 1f
                        )
                    ) {
                        // DeliveryContent receives the same list checked above, so it is never
                        // empty here.
                        DeliveryContent(deliverList,configuration,clientInfoViewModel ,dispatchViewModel,navController)
                    }
                    // Runs as part of composing the refresh content, clearing the flag once the
                    // content is drawn; the LaunchedEffect above clears it as well.
                    refreshing.value = false
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
            ) {
                SwipeRefresh(
                    state = rememberSwipeRefreshState(refreshing.value),
                    onRefresh = {
                        refreshing.value = true
                        dispatchViewModel.state.value.run {
                            // Same reset as in the list branch, so the empty view and the card
                            // list reload the same way.
                            success = -1
                        }
                        dispatchViewModel.getTotalInfo()
                    }
                ) {
                    EmptyListTab()
                    refreshing.value = false
                }
            }
        }
    } else {
        // Only reached when success is not 1; isLoading wins over any recorded error.
        if (dispatchViewModel.state.value.isLoading) {
            LoadingircularProgress(color = orange2)
        } else if (dispatchViewModel.state.value.socketException || dispatchViewModel.state.value.error != "") {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the other two refresh handlers, this one leaves success alone, since this
                // branch is only reached when success is already not 1.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(refreshing.value),
                    onRefresh = {
                        refreshing.value = true
                        dispatchViewModel.getTotalInfo()
                    }
                ) {
                    CircularProgressListTab()
                    refreshing.value = false
                }
            }
        }
    }
}

/**
 * Groups the given requests into one card per shipmentId; each card's header is drawn from the
 * first request of that shipment, and its body lists every request sharing the id.
 */
@Composable
private fun DeliveryContent(
    cardItems: List<DispatchRequestsItem>,
    configuration: Configuration,
    clientInfoViewModel: ClientInfoViewModel,
    dispatchViewModel: DispatchViewModel,
    navController: NavController
) {
    // The whole column scrolls, so every card is composed at once rather than lazily; the bottom
    // padding is 120dp, against 10dp on the other sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = 10.dp,
                top = 10.dp,
                end = 10.dp,
                bottom = 120.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {

        // One card per shipment; its requests are listed inside the card
        val uniqueItems = cardItems.distinctBy { it.shipmentId }
        // fleetCost is declared outside both loops and only overwritten by non-null values. An
        // item whose fleetDeliveryPayableCost is null shows the last non-null cost seen within its
        // own shipment. It is reset to 0 at the start of each shipment.
        var fleetCost = 0

        // distinctBy keeps the first item for each shipmentId in list order: ids [A, B, A] give
        // cards A then B, and card A later lists both of its requests.
        uniqueItems.forEach { item ->
            fleetCost = 0
            // White rounded card with a 1dp grey1 border; background and border share the 16dp
            // shape so the corners line up.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(1.dp, grey1, RoundedCornerShape(16.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            PaddingValues(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp
                            )
                        )
                ) {
                    // Header row: store logo and title on one side, map and phone icons on the
                    // other, vertically centred.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The vendor logo appears only for non-reverse addresses; vendorId
                                // 37 and 40 select their own drawables and any other value falls
                                // back to logo_ofood.
                                if (!StringUtils.isReverseAddress(item, RequestType.DELIVER)) {
                                    when (item.vendorId) {
                                        37 -> Image(
                                            painter = painterResource(R.drawable.group_9113),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(55.dp)
                                        )

                                        40 -> Image(
                                            painter = painterResource(R.drawable.group_9114),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(55.dp)
                                        )

                                        else -> Image(
                                            painter = painterResource(R.drawable.logo_ofood),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(55.dp)
                                        )
                                    }
                                }
                                Spacer(Modifier.width(8.dp))
                                // toString on a missing title shows the text null. Width is screen
                                // width minus 250dp, for example 110dp on a 360dp screen, leaving
                                // room for the logo and the two icons; text wraps to at most three
                                // lines, then ends in an ellipsis.
                                Text(
                                    text = item.storeTitle.toString(),
                                    modifier = Modifier
                                        .width((configuration.screenWidthDp - 250).dp)
                                        .padding(start = 4.dp),
                                    color = cblack,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                        Row {
                            Image(
                                painter = painterResource(id = R.drawable.ic_newlocation),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(45.dp).clickable {
                                        // A reverse address opens the client's location, otherwise
                                        // the store's; coordinates are joined as
                                        // latitude,longitude, and a null location becomes the text
                                        // null in that string.
                                        if (StringUtils.isReverseAddress(item,RequestType.DELIVER)){
                                            openMap("${item.clientLocation?.latitude},${item.clientLocation?.longitude}")
                                        }
                                        else{
                                            openMap("${item.storeLocation?.latitude},${item.storeLocation?.longitude}")
                                        }
                                    }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_new_phone),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(45.dp).clickable {
                                        // For a reverse address, no number is dialled here; client
                                        // info is requested by parcel reference code instead.
                                        // Otherwise responsibleMobile is dialled when present.
                                        // A null code or mobile does nothing.
                                        if (StringUtils.isReverseAddress(item,RequestType.DELIVER)){
                                            // The code goes through a string template, so
                                            // getClientInfo receives the string form of
                                            // parcelReferenceCode whatever its type.
                                            item.parcelReferenceCode?.let { clientInfoViewModel.getClientInfo("$it") }

                                        }
                                        else item.responsibleMobile?.let { callNumber(it) }
                                    }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Spacer(modifier = Modifier.width(4.dp))
                        // Shows the same side the map icon opens: the client address for reverse
                        // addresses, the store address otherwise; a null address renders as null.
                        Text(
                            text =
                                if(StringUtils.isReverseAddress(item,RequestType.DELIVER)){
                                    item.clientAddress.toString()
                                }
                                else item.storeAddress.toString(),
                            modifier = Modifier
                                .width((configuration.screenWidthDp).dp)
                                .padding(start = 4.dp),
                            color = grey3,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))

                    // Scans the full list once per shipment, keeping the original order; index
                    // restarts at 0 for each card and is passed on to DispatchRequestsCradViewBox.
                    cardItems.filter { it.shipmentId == item.shipmentId }.forEachIndexed { index, cardItem ->

                        if (cardItem.fleetDeliveryPayableCost != null) fleetCost =
                            cardItem.fleetDeliveryPayableCost!!

                        // fleetCost here is the latest non-null cost seen so far in this shipment:
                        // costs [null, 5, null] pass 0, 5, 5.
                        DispatchRequestsCradViewBox(
                            fleetCost,
                            cardItem,
                            dispatchViewModel,
                            RequestType.DELIVER,
                            index,
                            clientInfoViewModel,
                            navController
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Gap after the last request inside the card; the card's own padding sets no
                    // bottom value, so this spacer supplies it.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
