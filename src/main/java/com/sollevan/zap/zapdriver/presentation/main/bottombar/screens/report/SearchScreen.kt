/*
 * Searches by code within the bottom-bar flow and shows the results. The screen holds the field's
 * text and an isSearching flag, passes both to SearchScreenCardContent, and reads five LiveData
 * values from three view models. On each composition it first toasts any pending status message
 * and clears it. It then draws the search card and, while the field holds text, the results for
 * the route: the vendor-code result card for "home" and report cards for any other name. A
 * successful add to the pickup list and the back key both leave for a bottom-bar tab, with the
 * stack popped to the graph's start.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.presentation.activity.isCallingInfo
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Search by code. buttonText is the route's name: "home" (from the pickup tab) looks a parcel up by
 * vendor code and offers to add it to the pickup list; "report" searches the performance report
 * and opens an item's details. Results are shown while the field holds text.
 */
@Composable
fun SearchScreen(
    viewModel: CreateShipmentViewModel,
    viewModelVendorCode: SearchByVendorCodeViewModel,
    reportViewModel: ReportViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    navController: NavHostController,
    buttonText: String
) {
    val configuration = LocalConfiguration.current
    // Shared with SearchScreenCardContent. The results area below only checks whether its text is
    // empty, so results still held in the view models stay hidden once the field is cleared.
    val text = remember { mutableStateOf(TextFieldValue("")) }
    // This screen only reads and lowers the flag. While it is true, one prompt toast is shown and
    // the flag is reset in the same composition.
    val isSearching = remember { mutableStateOf(false) }

    // The statuses and results are LiveData; observing them recomposes the screen on each change.
    val searchStatus = viewModelVendorCode.dispatchRequestSearchStatus.observeAsState().value
    // The result is drawn only while the status also reports success, so a result left from an
    // earlier search is not shown on its own.
    val searchResult = viewModelVendorCode.searchByVendorParcelCodeResponse.observeAsState().value
    val fleetStatus = reportViewModel.searchFleetStatus.observeAsState().value
    val fleetResult = reportViewModel.SearchFleetResponse.observeAsState().value
    val createShipment = viewModel.createShipmentStatus.observeAsState().value

    // Each message or flag is cleared in place after it is toasted, so it is shown once.
    @Composable
    fun toast(message: String) =
        SweetToastUtil.SweetError(message, 1, PaddingValues(top = 16.dp, bottom = 60.dp), Alignment.BottomCenter)
    // The flag is lowered right after the toast, so a recomposition caused by some other change
    // does not show the prompt again.
    if (isSearching.value) {
        toast(if (buttonText == "home") "شماره سفارش را وارد نمایید" else "کد مرسوله را وارد نمایید")
        isSearching.value = false
    }
    // A network error takes precedence over a server message, so this status gives at most one
    // toast per composition. If both are set, the message waits for a later composition.
    if (searchStatus != null) {
        if (searchStatus.isNetworkErr) {
            toast("اتصال به اینترنت برقرار نیست")
            searchStatus.isNetworkErr = false
        } else if (searchStatus.msg != "") {
            toast(searchStatus.msg)
            searchStatus.msg = ""
        }
    }
    // The report search follows the same order: isNetworkError first, then the isError text, where
    // an empty string means no error.
    if (fleetStatus != null) {
        if (fleetStatus.isNetworkError) {
            toast("اتصال به اینترنت برقرار نیست")
            fleetStatus.isNetworkError = false
        } else if (fleetStatus.isError != "") {
            toast(fleetStatus.isError)
            fleetStatus.isError = ""
        }
    }
    // Three outcomes are checked in order: no internet, a failure text, then isSuccess == 1. Only
    // the first one that holds is acted on.
    if (createShipment != null) {
        if (createShipment.isInternetFailure) {
            toast("اتصال به اینترنت برقرار نیست")
            createShipment.isInternetFailure = false
        } else if (createShipment.isFailure != "") {
            toast(createShipment.isFailure)
            createShipment.isFailure = ""
        } else if (createShipment.isSuccess == 1) {
            // The parcel is now on the pickup list, so the total info is reloaded (isCallingInfo)
            // and the goods tab is opened.
            SweetToastUtil.SweetSuccess(
                "مرسوله به لیست جمع آوری اضافه شد",
                1, PaddingValues(top = 16.dp, bottom = 60.dp), Alignment.BottomCenter)
            // -1 marks the success as handled, so recomposing while this status object stays in
            // the LiveData neither toasts nor navigates a second time.
            createShipment.isSuccess = -1
            isCallingInfo.value = true
            // popUpTo the graph's start destination drops the screens above it, and
            // launchSingleTop keeps a second goods screen from being stacked when one is already
            // on top.
            navController.navigate(BottomBarScreen.GoodsScreen.route) {
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            }
        }
    }

    // Right-to-left direction mirrors every start/end padding and row order below, so the first
    // child of each Row sits on the right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        // Keep text size independent of the system font scale
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white),
            verticalArrangement = Arrangement.Top
        ) {
            // The first bottom padding lies outside the drawBehind layer and the second inside it.
            // Whatever SearchScreenDividerDrawer draws therefore covers the card plus the 8dp
            // under it, with another 8dp of space below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .drawBehind(SearchScreenDividerDrawer)
                    .padding(bottom = 8.dp)
            ) {
                SearchScreenCardContent(
                    configuration = configuration,
                    searchByVendorCodeViewModel = viewModelVendorCode,
                    reportViewModel = reportViewModel,
                    text = text,
                    name = buttonText,
                    isSearching = isSearching,
                    createShipmentViewModel = viewModel
                )
            }

            // Results scroll on their own while the search card above stays fixed. The 80dp bottom
            // padding leaves space under the last card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 80.dp)
            ) {
                if (text.value.text.isNotEmpty()) {
                    // buttonText picks which view model's state drives the results, and any name
                    // other than "home" is treated as the report search.
                    if (buttonText == "home") {
                        // successSearchByVendorToCode is 1 when a parcel was found and 0 when not.
                        if (searchStatus?.successSearchByVendorToCode == 1 && searchResult != null) {
                            SearchResultCard(searchResult, viewModel, clientInfoViewModel)
                        } else if (searchStatus?.successSearchByVendorToCode == 0) {
                            SearchNothingFound()
                        }
                    } else if (fleetStatus?.isSuccess == 1 && fleetResult?.dispatchRequests?.isNotEmpty() == true) {
                        // The list was just checked to be non-empty, so fleetResult is non-null
                        // here. One card is drawn per dispatch request, in the order received,
                        // each followed by a 6dp gap.
                        fleetResult.dispatchRequests?.forEach { dispatch ->
                            val (color, borderColor, title) = reportStatusLook(dispatch.shipmentDestinationPointStatusId)
                            // A tap opens the item's details through SearchScreenDetailsAction,
                            // given the status id and the request id as text.
                            Card(
                                modifier = Modifier.clickable(
                                    onClick = SearchScreenDetailsAction(
                                        navController = navController,
                                        shId = dispatch.shipmentDestinationPointStatusId,
                                        id = dispatch.id.toString()
                                    )
                                ),
                                shape = RoundedCornerShape(8.dp),
                                colors = CardDefaults.cardColors(containerColor = white),
                                elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                            ) {
                                ReportCardContent(
                                    request = dispatch,
                                    title = title,
                                    bgColor = borderColor,
                                    color = color
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    } else if (fleetStatus?.isSuccess == 0 || fleetStatus?.isSuccess == 1) {
                        // Reached when the report search finished with 0, or with 1 but a null or
                        // empty list. With no status yet, or any other value, the area stays
                        // blank.
                        SearchNothingFound()
                    }
                }
            }
        }
    }

    // The report search clears the back stack when it opens, so back returns to the tab the
    // search belongs to.
    BackHandler {
        // While this handler is composed, back no longer pops this screen. It navigates to the tab
        // chosen by the same "home" test the results use.
        navController.navigate(
            if (buttonText == "home") BottomBarScreen.GoodsScreen.route else BottomBarScreen.ReportScreen.route
        ) {
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }
}

/**
 * The parcel found by vendor code: its code, store and client, and the button that adds it to the
 * pickup list.
 */
@Composable
private fun SearchResultCard(
    dispatchRequests: DispatchRequestSearchModel,
    createShipmentViewModel: CreateShipmentViewModel,
    clientInfoViewModel: ClientInfoViewModel
) {
    // courierRequest may be null. Every field below is read through it with ?., titles fall back
    // to an empty string, and optional lines are left out.
    val courierRequest = dispatchRequests.courierRequest
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // VendorParcelCodeText returns a function, which is called at once to draw the
                // code at the start side of the row.
                VendorParcelCodeText(dispatchRequests)()
                courierRequest?.courierRequestTypeTitle?.let {
                    Text(text = it, color = grey2, style = MaterialTheme.typography.labelMedium)
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            Divider(color = grey0, thickness = 1.dp)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = courierRequest?.storeTitle ?: "", color = cblack, style = MaterialTheme.typography.headlineSmall)
            courierRequest?.storeAddress?.let {
                Text(text = it, color = grey3, style = MaterialTheme.typography.labelMedium)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each handler comes from a helper given the whole search result. The two buttons
                // are fixed at 150dp, so the row takes 310dp including its 10dp gap.
                SearchOutlinedButton("تماس با فروشگاه", CallStoreNumber(dispatchRequests))
                SearchOutlinedButton("مسیریابی به فروشگاه", OpenStoreLocationMap(dispatchRequests))
            }

            Spacer(modifier = Modifier.height(12.dp))
            Divider(color = grey0, thickness = 1.dp)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = courierRequest?.clientName ?: "", color = cblack, style = MaterialTheme.typography.headlineSmall)
            courierRequest?.clientAddress?.let {
                Text(text = it, color = grey3, style = MaterialTheme.typography.labelMedium)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Without the client's mobile in the result, the number is looked up as the goods
                // cards do, and dialled when it arrives.
                SearchOutlinedButton("تماس با مشتری") {
                    // With neither a mobile number nor a reference code, the tap does nothing.
                    if (courierRequest?.clintMobile != null) CallClientNumber(dispatchRequests)()
                    else dispatchRequests.parcelReferenceCode?.let { clientInfoViewModel.getClientInfo("$it") }
                }
                SearchOutlinedButton("مسیریابی به مشتری", OpenClientLocationMap(dispatchRequests))
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The click handler is built by SearchScreenCreateShipmentAction with the dispatch
            // request id, or 0 when it is missing. The label comes from
            // SearchScreenCreateShipmentButton, given the same view model.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                onClick = SearchScreenCreateShipmentAction(
                    id = dispatchRequests.dispatchRequestId ?: 0,
                    createShipmentViewModel = createShipmentViewModel
                )
            ) {
                SearchScreenCreateShipmentButton(createShipmentViewModel)
            }
        }
    }
}

/**
 * White fill with a blue border and blue text. The fixed 150dp width does not grow or shrink with
 * the screen.
 */
@Composable
private fun SearchOutlinedButton(text: String, onClick: () -> Unit) {
    Button(
        modifier = Modifier
            .width(150.dp)
            .height(40.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = white),
        border = BorderStroke(1.dp, blue_2F52E0),
        onClick = onClick
    ) {
        Text(text = text, color = blue_2F52E0, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
private fun SearchNothingFound() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "موردی یافت نشد", color = grey2, style = MaterialTheme.typography.labelMedium)
    }
}
