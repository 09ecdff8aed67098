/*
 * Builds the card for one parcel in the shipment lists and holds top-level Compose state that the
 * parcel tabs read and write. The card reads the item's fields to choose its border, destination
 * address, timers, price and pair of buttons. Every tap goes to a small action object built on the
 * spot from the item and whatever else that action needs. DeliverPressHandler chooses between the
 * store arrival and the client arrival with the same reverse-address test the card uses for its
 * address line. The top-level state sits outside any composition, so it keeps its values across
 * recompositions and navigation.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.domain.model.date.DispatchDateDataModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.PickUpArrivalButton
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.blue_E7EAF9
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.FromEnum
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.customTimerWaiting
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation

/**
 * Process-wide flags of the parcel cards, read by the tabs: the arrival confirm dialogs, the point
 * and request type of the last pickup arrival press, and the vendor codes still waiting for
 * automatic confirmation.
 */
val submitArrivalDialog: MutableState<Boolean> = mutableStateOf(false)
val submitArrivalDialogDelivery: MutableState<Boolean> = mutableStateOf(false)
val courierRequestTypeId: MutableIntState = mutableIntStateOf(0)
val dispatchRequestsPoint: MutableIntState = mutableIntStateOf(0)
val isWaitingList: SnapshotStateList<String> = mutableStateListOf()

/**
 * Estimated delivery time of the last tapped delivery card, and 1 once a return card was tapped.
 */
val calculateTimeDelivery: MutableState<String> = mutableStateOf("")
val returnParcel: MutableIntState = mutableIntStateOf(0)

/**
 * The estimated arrival plus the operation seconds, as the time of day (see
 * DateUtil.calculateEstimatedDelivery); an arrival time that does not parse gives "".
 */
fun calculateTimeDelivery(
    deliveryEstimatedOperationTimeSeconds: Int,
    deliveryPointEstimatedArrivalTimeStr: String
): String {
    // DispatchDateDataModel stores its times as strings, so the seconds are turned into text
    // first; for example, 300 becomes "300". The pickup fields are never set here, so they keep
    // whatever defaults the model has.
    val data = DispatchDateDataModel()
    data.deliveryEstimatedOperationTimeSeconds = deliveryEstimatedOperationTimeSeconds.toString()
    data.deliveryPointEstimatedArrivalTimeStr = deliveryPointEstimatedArrivalTimeStr
    return DateUtil.calculateEstimatedDelivery(data)
}

/**
 * Arrival press of a delivery or return card: a reversed address arrives at the store
 * (SendArrivalAction), any other at the client (DispatchArrivalAction).
 */
class DeliverPressHandler(
    private val requestType: RequestType,
    private val dispatchRequests: DispatchRequestsItem,
    private val dispatchViewModel: DispatchViewModel,
) : () -> Unit {
    /**
     * The reverse-address test runs again on each press, against the item and request type
     * captured when the handler was built.
     */
    override fun invoke() {
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) {
            // A new action object is built and invoked on every press; neither action is kept
            // between presses.
            SendArrivalAction(requestType, dispatchRequests, dispatchViewModel).invoke()
        } else {
            DispatchArrivalAction(requestType, dispatchRequests, dispatchViewModel).invoke()
        }
    }
}

/**
 * One parcel of a shipment card. type is the courier's payable cost for the parcel (0 for
 * returns). A tap opens the parcel details; the icons open the map and call the destination; the
 * buttons at the bottom report arrival and pick up or deliver the parcel (hold to confirm).
 */
@Composable
fun DispatchRequestsCradViewBox(
    type: Int,
    requests: DispatchRequestsItem,
    viewmodel: DispatchViewModel,
    requesttype: RequestType,
    index: Int,
    clientInfoViewModel: ClientInfoViewModel,
    navController: NavController
) {
    // Pickup cards are never highlighted. For example, if deliverySelected holds "P12", a delivery
    // or return card with reference code "P12" gets the blue border, but a pickup card with the
    // same code stays grey.
    val isSelected = requesttype != RequestType.PICKUP &&
            deliverySelected.value == requests.parcelReferenceCode
    // The whole card opens the details. The icons and buttons inside it have their own clickable
    // modifiers, so they handle their own taps instead of opening the details.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(white, RoundedCornerShape(12.dp))
            .border(1.dp, if (isSelected) blue_2F52E0 else grey1, RoundedCornerShape(12.dp))
            .clickable(onClick = DispatchDetailsTapAction(viewmodel, requests, navController, requesttype, index))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start side of the header: the vendor parcel code, then a pill with the request
                // type title. The pill is left out when courierRequestTypeId is null.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    VendorParcelCodeText(requests).invoke()
                    Spacer(modifier = Modifier.width(8.dp))
                    requests.courierRequestTypeId?.let {
                        Box(
                            modifier = Modifier
                                .background(blue_E7EAF9, RoundedCornerShape(50))
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                        ) {
                            Text(
                                text = StringUtils.getStringFromCourierRequestTypeId(it),
                                color = blue_2F52E0,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                // Each icon passes the item and request type to its own action object, and that
                // action decides which place to open or which number to call.
                Row {
                    Image(
                        painter = painterResource(id = R.drawable.ic_newlocation),
                        contentDescription = "",
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = OpenStoreMapAction(requests, requesttype))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_new_phone),
                        contentDescription = "",
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = DispatchCallOrClientInfoAction(requests, requesttype, clientInfoViewModel))
                    )
                }
            }
            // The same reverse-address test as DeliverPressHandler chooses the line below, so the
            // address shown matches the arrival the card reports.
            Spacer(modifier = Modifier.height(6.dp))
            // The destination: the store when the address is reversed, the client otherwise.
            Text(
                text = if (StringUtils.isReverseAddress(requests, requesttype))
                    requests.storeAddress.toString() else requests.clientAddress.toString(),
                color = grey3,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Timer row. The estimated-time countdown goes on the start side. When there is a
            // price, it goes on the end side. With only one child, SpaceBetween leaves that child
            // at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When remainedToEstimatedTimeSeconds is null, no timer is shown. The call here
                // passes FROM_MAIN and the waiting timer below passes FROM_WAITING, both with the
                // same index.
                requests.remainedToEstimatedTimeSeconds?.let {
                    customTimerWaiting(it, FromEnum.FROM_MAIN, index)
                }
                // A type of 0 or less hides the price, and so does Constants.isAllowToViewShift
                // being false, even when type is positive.
                if (type > 0 && Constants.isAllowToViewShift) {
                    // The transformation is created once for each card. Its filter runs on the
                    // bare digits of type and is repeated only when type changes; only the text is
                    // kept, and the offset mapping it returns is dropped.
                    val transformation = remember { ThousandSeparatorTransformation() }
                    val text = remember(type) {
                        transformation.filter(AnnotatedString(type.toString()))
                    }.text
                    // The formatted amount, followed by the currency word.
                    Text(
                        text = "$text تومان",
                        color = cblack,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // While the requester has not confirmed, the card counts down to automatic confirm.
            if ((requests.remainedTimeToAutomaticConfirmSeconds ?: 0) > 0) {
                // The countdown also runs on the item itself, once per item shown.
                LaunchedEffect(requests.idLazyColumn) {
                    // Keyed on idLazyColumn, the effect restarts only when the card shows a
                    // different item. A recomposition with the same item keeps the countdown that
                    // is already running, and leaving the composition cancels it.
                    RemainingTimeCountdown(requests).countdown()
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "منتظر بمانید",
                        color = grey5,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // The !! cannot throw here: the enclosing if only runs when the value is
                    // non-null and greater than 0, because null becomes 0 through ?: and fails the
                    // test.
                    customTimerWaiting(
                        requests.remainedTimeToAutomaticConfirmSeconds!!,
                        FromEnum.FROM_WAITING,
                        index
                    )
                }
            }
            // A parcel paid at a POS device: the device goes back to the store.
            if (requesttype == RequestType.RETURN && requests.parcelInvoiceStatusId == 10) {
                // The row has its own click handler for the POS details. Taps elsewhere on the
                // card still open the parcel details.
                Row(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .clickable(onClick = OpenPosDetailAction(requesttype, requests, navController)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.pos_icon),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "جزئیات تحویل پوز",
                        color = orange2,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Fixed 54dp row. Each button sits in a Box with weight 1f, so two buttons share the
            // width equally and a single button fills it. For example, a pickup with statusId 12
            // shows only the pickup button across the full width, while statusId 10 shows the
            // arrival and pickup buttons side by side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only PICKUP has its own branch; RETURN and every other request type go to else.
                when (requesttype) {
                    RequestType.PICKUP -> {
                        // Until the courier is at the store (statuses 10 and 11) the arrival
                        // button stands beside the greyed pickup button.
                        if (requests.statusId == 10 || requests.statusId == 11) {
                            Box(modifier = Modifier.weight(1f)) {
                                PickUpArrivalButton(requests, viewmodel)
                            }
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            PickupButton(requests, viewmodel).invoke()
                        }
                    }

                    else -> {
                        Box(modifier = Modifier.weight(1f)) {
                            // Both button contents are built anew on each recomposition and
                            // invoked in place; only the second one also receives navController.
                            DeliverPressButtonContent(requests, requesttype, viewmodel).invoke()
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            DeliveryButtonContent(requests, requesttype, viewmodel, navController).invoke()
                        }
                    }
                }
            }
        }
    }
}
