/*
 * Shows the details of one parcel and, at the bottom, two action buttons. The parcel's times and
 * flags arrive as string route arguments. On each recomposition the screen reads the loading state
 * and the loaded details from DispatchViewModel and copies the details and the id into top-level
 * variables. The pickup, delivery and swap outcomes of the view model are also checked on every
 * recomposition; the delivery and swap results are reset to -1 after their toast so they take
 * effect once. The content is laid out right to left with font scaling switched off, and three
 * private composables draw the section headers, label-value lines and store or client rows.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.domain.model.date.DispatchDateDataModel
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil

/**
 * The details of the parcel last opened, as the view model loaded them; dId is its reference
 * code, which the retry button loads again. arriveTime holds the seconds still to wait at the
 * pickup point before a draft request may be reported as not picked up (0 when none).
 */
var dispatchDetail: DispatchDetails? = null
var dId: String = ""
/**
 * A Compose state, so composables that read it recompose when it changes. It holds a count of
 * seconds as text.
 */
val arriveTime: MutableState<String> = mutableStateOf("0")

/**
 * Spinner shown while the details load.
 */
@Composable
fun CircularProgressbarPickUp() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 120.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = orange2, strokeWidth = 5.dp)
    }
}

/**
 * Details of one parcel, opened from its card. The route arguments are strings; type is the
 * RequestType name and isUnsettled the invoice status ("10" asks for the POS device first).
 */
@Composable
fun DispatchDetailsScreen(
    navController: NavHostController,
    viewModel: DispatchViewModel,
    id: String,
    type: String,
    isUnsettled: String,
    pickupPointEstimatedArrivalTimeStr: String,
    pickupEstimatedOperationTimeSeconds: String,
    deliveryPointEstimatedArrivalTimeStr: String,
    deliveryEstimatedOperationTimeSeconds: String,
    deliveryDeadLineTimeStr: String,
    isConfirmed: String,
    vendorParcelCode: String,
    statusId: String,
    index: Int
) {
    // Assigned during composition, so dId follows the id of the most recent composition of this
    // screen.
    dId = id
    // valueOf throws IllegalArgumentException when type is not exactly the name of a RequestType
    // constant, for example the lower-case "pickup".
    val requestType = RequestType.valueOf(type)
    val configuration = LocalConfiguration.current
    // The info section starts open and the item list closed. Both flags are remembered, so they
    // survive recomposition but go back to these values when the screen leaves the composition.
    val infoExpanded = remember { mutableStateOf(true) }
    val listExpanded = remember { mutableStateOf(false) }
    val showDialogIsUnsettled = remember { mutableStateOf(false) }
    // This flag is passed to DispatchDetailsClickAction. Whenever it is true, the error toast
    // below is shown once and the flag is set back to false.
    val cancelResponsePending = remember { mutableStateOf(false) }
    val detailsState = viewModel.dispatchDetailsStatus.value
    // Overwritten on every recomposition, including with null while no response is present.
    dispatchDetail = viewModel.dispatchDetailsResponse.value

    // The route arguments are copied into the model as plain strings. A pickup uses the pickup
    // estimate; every other request type uses the delivery estimate.
    val dateData = DispatchDateDataModel()
    dateData.pickupPointEstimatedArrivalTimeStr = pickupPointEstimatedArrivalTimeStr
    dateData.pickupEstimatedOperationTimeSeconds = pickupEstimatedOperationTimeSeconds
    dateData.deliveryPointEstimatedArrivalTimeStr = deliveryPointEstimatedArrivalTimeStr
    dateData.deliveryEstimatedOperationTimeSeconds = deliveryEstimatedOperationTimeSeconds
    dateData.deliveryDeadLineTimeStr = deliveryDeadLineTimeStr
    val estimatedTime = if (requestType == RequestType.PICKUP)
        DateUtil.calculateEstimatedTimePickup(dateData) else DateUtil.calculateEstimatedDelivery(dateData)

    // Seconds left of the minimum wait at the pickup point, counted from the recorded arrival.
    arriveTime.value = "0"
    // arriveTime is first set back to "0", so a non-pickup screen or any failure leaves it at 0. A
    // missing details object or arrival time makes !! throw NullPointerException, and the empty
    // catch swallows that along with any exception from DateUtil.
    if (requestType == RequestType.PICKUP) {
        try {
            arriveTime.value = DateUtil.compareArriveTimeByCurrentTime(
                dispatchDetail!!.arrivalTimeToPickupPointStr!!,
                0
            ).toString()
        } catch (e: Exception) {
        }
    }

    // While success stays 1, PickupSuccessNavigation runs on every recomposition; nothing in this
    // screen resets it.
    if (viewModel.pickupResultStatus.value.success == 1) {
        PickupSuccessNavigation(navController, viewModel)
    }
    // A delivery or swap without a code is confirmed here; back to the parcels once it went
    // through.
    if (viewModel.deliveryStatusByDriverStatus.value.success == 1 || viewModel.swapByDriverStatus.value.success == 1) {
        SweetToastUtil.SweetSuccess(
            "تحویل مرسوله با موفقیت انجام شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // Both results are set to -1, even if only one of them succeeded, so the next
        // recomposition neither shows the toast again nor navigates again.
        viewModel.deliveryStatusByDriverStatus.value.success = -1
        viewModel.swapByDriverStatus.value.success = -1
        // navigate is called from composition rather than from a click; the resets above limit it
        // to one call per success.
        navController.navigate(BottomBarScreen.GoodsScreen.route)
    }
    if (cancelResponsePending.value) {
        SweetToastUtil.SweetError(
            "درخواست لغو در انتظار پاسخ است",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        cancelResponsePending.value = false
    }

    // The layout is forced right to left. Density is kept but fontScale is fixed at 1, so the
    // system font size setting does not enlarge the text inside the 48dp buttons.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // The Box stacks the content column under the button row. The column's 80dp bottom padding
        // keeps its last lines clear of the buttons aligned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp)
            ) {
                // Header row. Under the right-to-left layout, the back arrow and title sit on the
                // right and the vendor code on the left.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(onClick = PopBackStackAction(navController)),
                            tint = grey2
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            text = "جزئیات مرسوله",
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                    Text(
                        text = vendorParcelCode,
                        color = grey3,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.75.dp, color = grey2)

                // Loading comes first, then errors, then the details. When loading has finished,
                // there is no error and dispatchDetail is null, this area stays empty.
                if (detailsState.isLoading) {
                    LazyColumn(content = CircularProgressListItems)
                } else if (detailsState.internetError || detailsState.socketError || detailsState.primaryError != "") {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 120.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // primaryError is shown as it is, including when only the internet or
                        // socket flag triggered this branch.
                        Text(
                            text = detailsState.primaryError,
                            color = grey3,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Retry passes only the view model to LoadDispatchDetailsAction; no id is
                        // given here.
                        Button(
                            onClick = LoadDispatchDetailsAction(viewModel),
                            colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                            shape = RoundedCornerShape(8.dp),
                            content = dispatchDetailsRetryHeadline
                        )
                    }
                } else if (dispatchDetail != null) {
                    // Keyed by the details: each loaded details object builds the list anew, since its
                    // items read the details directly rather than a state.
                    key(dispatchDetail) { LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    ) {
                        item {
                            SectionHeader("اطلاعات مرسوله", infoExpanded.value) { ToggleInfoExpanded(infoExpanded) }
                        }
                        // The info item is added to the list only when the section is open, so
                        // collapsing removes it from the list instead of hiding it.
                        if (infoExpanded.value) {
                            item {
                                Column {
                                    DetailRow("نوع درخواست", dispatchDetail!!.courierRequestTypeTitle.orEmpty())
                                    DetailRow("نوع مرسوله", dispatchDetail!!.parcelTypeTitle.orEmpty())
                                    DetailRow("زمان تخمینی", estimatedTime)
                                    // The deadline comes from the route argument, not from the
                                    // loaded details.
                                    DetailRow("مهلت تحویل", StringUtils.retrieveSingleTime(deliveryDeadLineTimeStr))
                                    // The received-amount line appears only for a positive
                                    // codAmount. A null invoice, a null amount or 0 adds nothing.
                                    dispatchDetail!!.invoice?.codAmount?.let {
                                        if (it > 0) DetailRow("مبلغ دریافتی", "$it تومان")
                                    }
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // The store's title and address fall back to "" when the store
                                    // or the field is null; the client row below does the same.
                                    PartyRow(
                                        title = dispatchDetail!!.store?.title.orEmpty(),
                                        address = dispatchDetail!!.store?.address.orEmpty(),
                                        onMap = { OpenStoreLocationMap() },
                                        onCall = { CallStoreResponsibleMobile() }
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    PartyRow(
                                        title = dispatchDetail!!.client?.name.orEmpty(),
                                        address = dispatchDetail!!.client?.address.orEmpty(),
                                        onMap = { OpenClientLocationMap() },
                                        onCall = { CallClientMobile() }
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                }
                            }
                        }
                        item {
                            // The count comes from itemsCount, or 0 when it is null; for example,
                            // itemsCount 3 puts (3) after the title.
                            SectionHeader(
                                "اقلام مرسوله (${dispatchDetail!!.itemsCount ?: 0})",
                                listExpanded.value
                            ) { ToggleListExpanded(listExpanded) }
                        }
                        // Item rows are added only when the list is open and items is not null.
                        // DispatchDetailsItemsContent adds them through the LazyListScope passed
                        // as this.
                        if (listExpanded.value && dispatchDetail!!.items != null) {
                            DispatchDetailsItemsContent(configuration).invoke(this)
                        }
                    } }
                }
            }

            // Confirm (pick up or deliver) and the "not picked up / not delivered" button. An
            // unconfirmed parcel shows the waiting row in place of the confirm button.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The buttons appear only once details are loaded; while loading or after an
                // error, the bottom row is empty.
                if (dispatchDetail != null) {
                    // isConfirmed is compared as text. Only the exact string "false" shows the
                    // waiting button; any other value shows the confirm button.
                    if (isConfirmed == "false") {
                        Button(
                            onClick = EmptyZapDialogArrival,
                            modifier = Modifier
                                .weight(1.4f)
                                .height(48.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = white),
                            border = BorderStroke(1.dp, grey2),
                            shape = RoundedCornerShape(8.dp)
                        ) {
                            DispatchDetailsRowContent(configuration).invoke(this)
                        }
                    } else {
                        // The action receives the raw type string and isUnsettled.
                        // showDialogIsUnsettled is passed to both the action and
                        // ButtonLabelContent, so the two share the same dialog flag.
                        Button(
                            onClick = PickupConfirmAction(
                                requestType,
                                isUnsettled,
                                viewModel,
                                id,
                                navController,
                                type,
                                showDialogIsUnsettled
                            ),
                            modifier = Modifier
                                .weight(1.4f)
                                .height(48.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                            shape = RoundedCornerShape(8.dp),
                            content = ButtonLabelContent(viewModel, requestType, showDialogIsUnsettled)
                        )
                    }
                    // Unlike the other buttons, the action here is built inside the lambda on each
                    // tap, from the request type, statusId and the cancel flag.
                    Button(
                        onClick = { DispatchDetailsClickAction(requestType, navController, statusId, cancelResponsePending).invoke() },
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = white),
                        border = BorderStroke(1.dp, red1),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        // The label depends on both the request type and statusId.
                        DispatchDetailsButtonLabel(requestType, statusId).invoke(this)
                    }
                }
            }
        }
    }
}

/**
 * A full-width header with an up arrow when open and a down arrow when closed. The padding comes
 * after clickable, so the whole 12dp band around the title responds to taps.
 */
@Composable
private fun SectionHeader(title: String, expanded: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = cblack, style = MaterialTheme.typography.labelLarge)
        Icon(
            painter = painterResource(id = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_bottom),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = grey3
        )
    }
}

/**
 * The label and value sit at opposite ends of the row. Neither Text limits its lines, so a long
 * value wraps instead of being cut.
 */
@Composable
private fun DetailRow(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = title, color = grey3, style = MaterialTheme.typography.labelMedium)
        Text(text = value, color = cblack, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * The name sits above the address in a weighted column that takes the free width, which keeps the
 * two fixed 40dp icons at the row's end, first the map and then the phone; under the right-to-left
 * layout, that end is the left side.
 */
@Composable
private fun PartyRow(title: String, address: String, onMap: () -> Unit, onCall: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = cblack, style = MaterialTheme.typography.labelMedium)
            Text(text = address, color = grey3, style = MaterialTheme.typography.labelSmall)
        }
        Image(
            painter = painterResource(id = R.drawable.ic_newlocation),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clickable(onClick = onMap)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_new_phone),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clickable(onClick = onCall)
        )
    }
}
