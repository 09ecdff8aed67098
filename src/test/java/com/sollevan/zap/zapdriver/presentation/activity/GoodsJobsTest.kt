package com.sollevan.zap.zapdriver.presentation.activity

import android.Manifest
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.DeliveryTapHandler
import com.sollevan.zap.zapdriver.presentation.main.DispatchArrivalAction
import com.sollevan.zap.zapdriver.presentation.main.DispatchCallOrClientInfoAction
import com.sollevan.zap.zapdriver.presentation.main.DispatchOpenMapAction
import com.sollevan.zap.zapdriver.presentation.main.OpenStoreMapAction
import com.sollevan.zap.zapdriver.presentation.main.SubmitReturnToStoreAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.PickUpSubmitAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.PickupConfirmAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.SubmitReasonAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.SubmitUnsuccessfulDelivery
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.dispatchDetail
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.dId
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.LoadDispatchDetailsAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.idDelivery
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.parcelReferenceCodes
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.selectedReasonIndex
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.unsuccessfulOperationReasonId
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.submitArrivalDialogDelivery
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/**
 * The goods tab's jobs (jobs.md J13, J14, J17-J27) from MainActivity against the backend stand-in:
 * the seed courier 09120000001 (put online) with parcels in pickup, delivery and return. The
 * screens' own actions are run as their buttons run them, with the activity's view models.
 */
@RunWith(RobolectricTestRunner::class)
class GoodsJobsTest {
    private val backend: BackendStub = startBackend()

    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var main: MainActivity
    private val vm: DispatchViewModel get() = main.dispatchViewModel
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        println(synchronized(backend.state.log) { backend.state.log.joinToString("\n") })
        backend.stop()
    }

    private fun <T> state(read: stub.backend.State.() -> T): T = synchronized(backend.state) { backend.state.read() }
    private fun stage(ref: Long) = state { parcel(ref).stage }
    private fun status(ref: Long) = state { parcel(ref).statusId }
    private fun calls(path: String) = synchronized(backend.state.log) { backend.state.log.count { path in it } }
    private fun item(list: List<DispatchRequestsItem>, ref: Long) = list.first { it.parcelReferenceCode == BigInteger.valueOf(ref) }
    /** Waits while the compose clock and the main looper advance (the app's screens react to the states). */
    private fun until(what: String, done: () -> Boolean) = idleUntil(what) { rule.mainClock.advanceTimeBy(50); done() }
    private fun at(lat: Double, lng: Double) { Constants.lat = lat; Constants.lng = lng }
    private fun shown(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** One run through the goods tab: each job leaves its mark in the stand-in's state. */
    @Test
    fun goodsTabJobs() {
        state { courier("09120000001").statusId = 5; parcel(3000000002).isConfirmed = true }
        signOut()
        signIn(backend)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { main = it }
        // J13: the dashboard's lists and timers; J14: broadcast eligibility.
        until("total info") { vm.state.value.success == 1 }
        assertEquals(listOf(3, 3, 2), listOf(vm._pickupLists.value.size, vm._deliveryLists.value.size, vm._returnLists.value.size))
        assertEquals(listOf(3, 3, 2), listOf(pickupTimerList.size, deliveryTimerList.size, returnTimerList.size))
        assertEquals(501, Constants.fleetId)
        assertTrue(isOnline.value)
        until("broadcast status") { vm.myStatusInBroadcast.value.success }
        assertTrue(vm.myStatusInBroadcast.value.validation)
        val pickup = vm._pickupLists.value
        val delivery = vm._deliveryLists.value
        val returns = vm._returnLists.value
        // J17: the details of a parcel (the details screen's load action).
        shown("880001")
        dId = "3000000001"
        LoadDispatchDetailsAction(vm)()
        until("details") { vm.dispatchDetailsResponse.value?.client?.mobile == "09123330001" }
        // J18: the client's number comes from the stand-in and goes to the dialer.
        DispatchCallOrClientInfoAction(item(delivery, 3000000004), RequestType.DELIVER, main.clientInfoViewModel)()
        until("dial") { app.peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:09123330004", app.nextStartedActivity.dataString)
        // J27: the map opens at the client, or at the store for a return.
        DispatchOpenMapAction(item(delivery, 3000000004), RequestType.DELIVER)()
        assertTrue(app.nextStartedActivity.dataString!!.contains("35.744,51.401"))
        OpenStoreMapAction(item(returns, 3000000007), RequestType.RETURN)()
        assertTrue(app.nextStartedActivity.dataString!!.contains("35.8042,51.4346"))
        // J19 at a client: too far opens the dialog and sends nothing; at the door it is sent.
        at(35.80, 51.50)
        DispatchArrivalAction(RequestType.DELIVER, item(delivery, 3000000004), vm)()
        assertTrue(submitArrivalDialogDelivery.value)
        assertEquals(0, calls("SubmitArrival"))
        submitArrivalDialogDelivery.value = false
        at(35.7440, 51.4010)
        DispatchArrivalAction(RequestType.DELIVER, item(delivery, 3000000004), vm)()
        until("arrival") { status(3000000004) == 25 }
        // J19 at the store (the arrival dialog's confirm), then J20: two parcels picked up together...
        at(35.7575, 51.4098)
        vm.arrivalByDriverRepository(SomeUtils.getHeader(), SubmitArrivalRM(9001, Location(35.7575, 51.4098), true))
        until("arrived") { status(3000000001) == 15 && status(3000000002) == 15 }
        parcelReferenceCodes.addAll(listOf(BigInteger.valueOf(3000000001), BigInteger.valueOf(3000000002)))
        PickUpSubmitAction(vm)()
        until("picked up") { stage(3000000001) == "delivery" && stage(3000000002) == "delivery" }
        // ...and one from its details; J24: invoice status 10 opens the POS dialog, whose submit sends it.
        until("pickup toast") { vm.pickupResultStatus.value.success == -1 }
        vm.getDispatchDetails("3000000003")
        until("details") { vm.dispatchDetailsResponse.value?.parcelReferenceCode == "3000000003" }
        dispatchDetail = vm.dispatchDetailsResponse.value
        val posDialog = mutableStateOf(false)
        PickupConfirmAction(RequestType.PICKUP, "10", vm, "3000000003", NavController(main), "PICKUP", posDialog)()
        assertTrue(posDialog.value)
        assertEquals("pickup", stage(3000000003))
        PickUpSubmitAction(vm)()
        until("picked up") { stage(3000000003) == "delivery" }
        // J21 on a parcel given to the courier meanwhile: the not-picked-up reasons (type 6), then the chosen one.
        state { parcel(3000000013).apply { fleetId = 501; shipmentId = 7001; stage = "pickup"; statusId = 15; pickupPointId = 9001; deliveryPointId = 9002 } }
        vm.getOperationFailureReasonList("6")
        until("reasons") { vm._OperationFailureReasonLists.value.size == 4 }
        idDelivery = "3000000013"
        selectedReasonIndex.value = 2
        SubmitReasonAction(vm)()
        until("not picked up") { status(3000000013) == 19 }
        // J22 without a code (the card's deliver button), then with a wrong and the right code.
        DeliveryTapHandler(RequestType.DELIVER, item(delivery, 3000000005), vm, NavController(main))()
        until("delivered") { status(3000000005) == 30 }
        fun code(code: Int) = vm.deliveryStatusByDriver(SomeUtils.header, SendDeliveryRM(BigInteger.valueOf(3000000004), Location(35.744, 51.401), code))
        code(1111)
        until("wrong code") { vm.deliveryStatusByDriverStatus.value.error.isNotEmpty() }
        assertEquals("delivery", stage(3000000004))
        code(1234)
        until("delivered") { status(3000000004) == 30 }
        // J23: a swap parcel goes through the swap call and comes back as a return.
        var reloads = calls("GetDriverCurrentTotalInfo")
        DeliveryTapHandler(RequestType.DELIVER, item(delivery, 3000000006), vm, NavController(main))()
        until("swapped and reloaded") { stage(3000000006) == "return" && calls("GetDriverCurrentTotalInfo") > reloads }
        // J25: return to store closes every parcel of that return point.
        SubmitReturnToStoreAction(vm, item(returns, 3000000007))()
        reloads = calls("GetDriverCurrentTotalInfo")
        until("returned and reloaded") { status(3000000007) == 50 && status(3000000008) == 50 && calls("GetDriverCurrentTotalInfo") > reloads }
        // J26: the unsuccessful-delivery reasons (operation 10); refused while at the store, sent otherwise.
        vm.getReasonList("10")
        until("reasons") { vm._getReasonlistModel.value.size == 3 }
        idDelivery = "3000000001"
        unsuccessfulOperationReasonId.value = 11
        val toast = mutableStateOf(false)
        SubmitUnsuccessfulDelivery("15", toast, vm)()
        assertTrue(toast.value)
        assertEquals(0, calls("SubmitUnsuccessfulDelivery"))
        SubmitUnsuccessfulDelivery("20", toast, vm)()
        until("to return") { stage(3000000001) == "return" }
    }
}
