package com.sollevan.zap.zapdriver.presentation.activity

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.presentation.main.DispatchArrivalAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.arriveTime
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.parcelReferenceCodes
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.currentDestinationBack
import com.sollevan.zap.zapdriver.support.PASSWORD
import com.sollevan.zap.zapdriver.support.PHONE
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.settleDataStore
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendStub

/**
 * The goods tab's jobs from MainActivity against the backend stand-in: the
 * seed courier 09120000001 with parcels in pickup, delivery and return. Each job is reached through
 * the app's own controls (card, details, dialogs). DispatchViewModel's one `job` is cancelled
 * by each request, so every action waits until the stand-in answered it and the reload after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: a card's buttons stand above the bottom bar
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
        settleDataStore()
        backend.stop()
    }

    private fun <T> state(read: stub.backend.State.() -> T): T = synchronized(backend.state) { backend.state.read() }
    private fun stage(ref: Long) = state { parcel(ref).stage }
    private fun status(ref: Long) = state { parcel(ref).statusId }
    private fun log() = synchronized(backend.state.log) { backend.state.log.toList() }
    private fun calls(path: String) = log().count { path in it }
    private fun until(what: String, done: () -> Boolean) = idleUntil(what) { rule.mainClock.advanceTimeBy(50); done() }
    private fun click(text: String, substring: Boolean = false) {
        until(text) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text, substring).onFirst().performClick()
    }
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The total info is answered and shown, and no reload is left to be launched. */
    private fun loaded() {
        rule.waitForIdle()
        until("total info") { vm.totalInfoJob?.isActive != true && vm.state.value.success == 1 }
    }

    /** Runs [action] and waits until the stand-in answered [path] and then the total-info reload it leads to. */
    private fun act(path: String, action: () -> Unit) {
        val from = log().size
        action()
        until("$path, then a reload") {
            val after = log().drop(from)
            val at = after.indexOfFirst { path in it }
            at >= 0 && after.drop(at + 1).any { "GetDriverCurrentTotalInfo" in it }
        }
        loaded()
    }

    /** A fix as the location service posts it; the activity's countdown copies it into Constants. */
    private fun at(lat: Double, lng: Double) {
        EventBus.getDefault().post(Location("gps").apply { latitude = lat; longitude = lng })
        until("the fix") { Constants.lat == lat && Constants.lng == lng }
    }

    private fun open(phone: String = PHONE, password: String = PASSWORD, online: Boolean = true) {
        state { courier(phone).statusId = if (online) 5 else 10 }
        parcelReferenceCodes.clear()
        isOnline.value = false // as a new process starts: no second start-up reload
        if (::scenario.isInitialized) scenario.close()
        signOut()
        signIn(backend, phone, password)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locationAllow = true
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { main = it }
        loaded()
        // a start-up reload still on its way has emptied the lists
        until("the lists") { vm._pickupLists.value.size == state { mine(courier(phone)).count { it.stage == "pickup" } } }
    }

    /** GPS on, the location service running (Robolectric lists none by itself) and a fix in Tehran. */
    private fun ready() {
        shadowOf(LocationUtil.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(main.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(main, LocationService::class.java) }
        ))
        at(35.75, 51.41)
    }

    /** The status switch beside the check-status button, by the word it shows. */
    private fun pressStatus() = click(if (isOnline.value) "روشن" else "خاموش")
    private fun word(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The tab [title] (the tabs come before the cards, whose buttons may carry the same word). */
    private fun tab(title: String) = rule.onAllNodesWithText(title).onFirst().performClick()

    /** The card of the parcel [vendorCode], scrolled into view; its buttons are found in the unmerged tree. */
    private fun card(vendorCode: String): SemanticsMatcher {
        rule.onAllNodesWithText(vendorCode).onFirst().performScrollTo()
        return hasClickAction() and hasAnyDescendant(hasText(vendorCode))
    }

    /** The card's map (0) or phone (1) icon. */
    private fun icon(vendorCode: String, index: Int) {
        val icon = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)
        rule.onAllNodes(icon and hasAnyAncestor(card(vendorCode)), useUnmergedTree = true)[index].performClick()
    }

    /**
     * The card's hold-to-confirm button: pressed once the main looper has run what the scroll left
     * queued, near the bar's outer end (the goods tab's maps button stands over the screen's middle
     * at the bottom, above a card low on the screen), held until the bar is full, then moved a pixel,
     * as a finger does (the bar takes the move, so the lift is not also the card's tap, which would
     * cancel the request), and lifted through the activity's root (by then the card may be gone and
     * a dialog up).
     */
    private fun hold(vendorCode: String, text: String) {
        val button = rule.onAllNodes(hasText(text) and hasAnyAncestor(card(vendorCode)), useUnmergedTree = true).onFirst()
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
        val label = button.fetchSemanticsNode().boundsInRoot.center
        val bar = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo), useUnmergedTree = true)
            .fetchSemanticsNodes().first { it.boundsInRoot.contains(label) }.boundsInRoot
        val root = rule.onNode(isRoot() and !hasAnyDescendant(isDialog()))
        root.performTouchInput { down(Offset(if (bar.center.x < centerX) bar.left + 16f else bar.right - 16f, bar.center.y)) }
        rule.mainClock.advanceTimeBy(2_000)
        root.performTouchInput { moveBy(Offset(0f, 1f)); up() }
    }

    /** The custom toasts draw their text in ComposeViews of their own: shown in the activity to read them. */
    private fun toast(text: String) = until(text) {
        app.shownToasts.mapNotNull { it.view }.filter { it.parent == null }
            .forEach { view -> scenario.onActivity { it.addContentView(view, ViewGroup.LayoutParams(-1, -2)) } }
        shown(text)
    }

    @Test
    fun goingOnlineAndOffline() {
        state { parcels.filter { it.fleetId == 501 }.forEach { it.stage = "done" } }
        open(online = false)
        ready()
        click("خاموش")
        until("online") { state { courier(PHONE).statusId } == 5 && isOnline.value && word("روشن") }
        click("روشن")
        until("offline") { state { courier(PHONE).statusId } == 10 && !isOnline.value && word("خاموش") }
    }

    @Test
    fun refusalsBeforeTheRequest() {
        open()
        ready()
        at(48.85, 2.35)
        pressStatus()
        toast("موقعیت مکانی شما در پلیگون قرار ندارد")
        at(35.75, 51.41)
        pressStatus()
        toast("در حال حاضر امکان آفلاین شدن وجود ندارد")
        shadowOf(LocationUtil.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        pressStatus()
        toast("موقعیت مکانی خاموش می باشد")
        assertEquals(0, calls("ChangeCurrentFleetStatus"))
    }

    @Test
    fun refusalsFromTheStandIn() {
        // 873: out of shift, the goods tab says so.
        open("09120000004", "222222", online = false)
        ready()
        pressStatus()
        until("out of shift") { shown("شما خارج از شیفت هستید") }
        // 609: no shift chosen.
        open("09120000003", "111111", online = false)
        ready()
        pressStatus()
        toast("ابتدا شیفت خود را انتخاب کنید")
        // 403: deactivated; the goods tab shows it instead of the button, the profile tab still has one.
        open("09120000002", "654321", online = false)
        ready()
        rule.onAllNodesWithText("پروفایل").onFirst().performClick()
        pressStatus()
        toast("حساب کاربری غیرفعال می‌باشد")
        assertEquals(listOf(873, 609, 403).map { "PUT /app/api/v1/Driver/ChangeCurrentFleetStatus -> $it" }, log().filter { "ChangeCurrent" in it })
    }

    @Test
    fun dashboardListsTimersAndBroadcastStatus() {
        open()
        // The three lists, their timers and the fleet's settings; broadcast eligibility.
        assertEquals(listOf(3, 3, 2), listOf(vm._pickupLists.value.size, vm._deliveryLists.value.size, vm._returnLists.value.size))
        assertEquals(listOf(3, 3, 2), listOf(pickupTimerList.size, deliveryTimerList.size, returnTimerList.size))
        assertEquals(501, Constants.fleetId)
        assertTrue(isOnline.value)
        until("the pickup list") { shown("880001") }
        until("broadcast status") { vm.myStatusInBroadcast.value.success }
        assertTrue(vm.myStatusInBroadcast.value.validation)
    }

    /** A card's tap loads the parcel's details and opens their screen. */
    private fun details(vendorCode: String, client: String) {
        rule.onAllNodesWithText(vendorCode).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        until("details of $vendorCode") { shown("جزئیات مرسوله") && shown(client) }
    }

    @Test
    fun parcelDetailsFromItsCard() {
        open()
        details("880001", "نرگس حسینی")
        assertTrue(currentDestinationBack!!.route!!.startsWith("dispatch_details_screen"))
    }

    @Test
    fun callingTheClientAndTheStoreFromTheCard() {
        open()
        // A delivery: the client's number as the stand-in gives it; a return: the store's responsible.
        tab("تحویل")
        icon("880004", 1)
        until("dial") { app.peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:09123330004", app.nextStartedActivity.dataString)
        tab("مرجوعی")
        icon("880007", 1)
        assertEquals("tel:09121110002", app.nextStartedActivity.dataString)
    }

    @Test
    fun mapNavigationOpensAtTheClientAndTheStore() {
        open()
        tab("تحویل")
        icon("880004", 0)
        assertTrue(app.nextStartedActivity.dataString!!.contains("35.744,51.401"))
        tab("مرجوعی")
        icon("880007", 0)
        assertTrue(app.nextStartedActivity.dataString!!.contains("35.8042,51.4346"))
    }

    @Test
    fun arrivalChecksTheDistance() {
        state { parcel(3000000005).statusId = 20 }
        open()
        // Too far from the client: the dialog asks first and nothing is sent; its confirm sends the arrival.
        at(35.80, 51.50)
        DispatchArrivalAction(RequestType.DELIVER, vm._deliveryLists.value.first { it.vendorParcelCode == "880004" }, vm)()
        until("the arrival dialog") { shown("شما در موقعیت جغرافیایی مورد نظر قرار ندارید") }
        assertEquals(0, calls("SubmitArrival"))
        // (the delivery and return tabs both draw it)
        act("SubmitArrival") { rule.onAllNodes(hasText("به مقصد رسیدم") and hasAnyAncestor(isDialog())).onFirst().performClick() }
        assertEquals(25, status(3000000004))
        // At the client's door it is sent at once.
        at(35.7390, 51.4225)
        tab("تحویل")
        act("SubmitArrival") { hold("880005", "به مقصد رسیدم") }
        assertEquals(25, status(3000000005))
    }

    @Test
    fun reversePickupArrivesAtTheClient() {
        open()
        // 880002 (type 26) is picked up at its client's, 2.7 km from its store: there the hold sends the arrival at once.
        at(35.7810, 51.4012)
        act("SubmitArrival") { hold("880002", "به فروشگاه رسیدم") }
        assertEquals(15, status(3000000002))
    }

    @Test
    fun draftPickupWaitsBeforeItsSupportRequest() {
        open()
        // 880003 (type 10) arrived at the store 5 minutes ago (Tehran time, whatever this machine's zone), and the
        // setting asks for 10: the button opens nothing.
        details("880003", "لیلا مرادی")
        until("the wait") { arriveTime.value != "0" }
        click("درخواست پشتیبانی")
        rule.waitForIdle()
        assertTrue(currentDestinationBack!!.route!!.startsWith("dispatch_details_screen"))
        // Once the wait is over, it opens the reason screen.
        state { parcel(3000000003).events["arrivedAtPickup"] = stub.backend.now() - 11 * 60_000 }
        scenario.onActivity { it.onBackPressed() }
        until("the pickup list") { shown("880003") }
        details("880003", "لیلا مرادی")
        until("the wait is over") { arriveTime.value == "0" && shown("درخواست پشتیبانی") }
        click("درخواست پشتیبانی")
        until("the reason screen") { shown("مشکل فروشگاه یا بسته") }
    }

    @Test
    fun pickupFromTheCardAndFromTheDetails() {
        state { parcel(3000000002).apply { isConfirmed = true; statusId = 15 } } // at the store
        open()
        // Held on its card.
        act("SendPickup") { hold("880002", "جمع آوری") }
        assertEquals("delivery", stage(3000000002))
        // From its details' confirm button.
        details("880001", "نرگس حسینی")
        act("SendPickup") { rule.onAllNodesWithText("جمع آوری").onFirst().performClick() }
        assertEquals("delivery", stage(3000000001))
    }

    @Test
    fun posCollectionBeforePickup() {
        open()
        // Invoice status 10: the details' confirm opens the POS dialog instead of the request; its button sends the pickup.
        details("880003", "لیلا مرادی")
        rule.onAllNodesWithText("جمع آوری").onFirst().performClick()
        until("the POS dialog") { shown("دریافت کردم") }
        assertEquals(0, calls("SendPickup"))
        act("SendPickup") { rule.onAllNodesWithText("دریافت کردم").onFirst().performClick() }
        assertEquals("delivery", stage(3000000003))
    }

    @Test
    fun failedPickupWithAReason() {
        state { parcel(3000000001).statusId = 15 } // at the store: every kind of problem is offered
        open()
        details("880001", "نرگس حسینی")
        click("عدم جمع آوری", substring = true)
        click("مشکل فروشگاه یا بسته")
        click("ادامه")
        click("بسته آماده تحویل نبود")
        act("SubmitUnsuccessfulPickupbyDriver") { click("ثبت") }
        assertEquals(19, status(3000000001))
        assertEquals(2, state { parcel(3000000001).reasonId })
    }

    @Test
    fun deliveryWithoutAndWithACode() {
        open()
        details("880005", "بهرام شریفی")
        act("SubmitDeliveryStatusByDriver") { click("تحویل") }
        assertEquals(30, status(3000000005))
        fun code(code: Int) = vm.deliveryStatusByDriver(SomeUtils.header, SendDeliveryRM(BigInteger.valueOf(3000000004), com.sollevan.zap.zapdriver.domain.model.Location(35.744, 51.401), code))
        code(1111)
        until("wrong code") { vm.deliveryStatusByDriverStatus.value.error == "878" }
        assertEquals("delivery", stage(3000000004))
        act("SubmitDeliveryStatusByDriver") { code(1234) }
        assertEquals(30, status(3000000004))
    }

    @Test
    fun deliveryWithACodeFromTheCardSendsThatParcel() { // not the parcel the cards had selected before
        open()
        deliverySelected.value = BigInteger.valueOf(3000000005)
        tab("تحویل")
        hold("880004", "تحویل")
        until("the code screen") { shown("ثبت") }
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("1234")
        act("SubmitDeliveryStatusByDriver") { click("ثبت") }
        assertEquals(listOf(30, 25), listOf(status(3000000004), status(3000000005)))
    }

    @Test
    fun swapComesBackAsAReturn() {
        open()
        details("880006", "شیما یزدانی")
        act("SubmitSwapByDriver") { click("تحویل") }
        assertEquals("return", stage(3000000006))
        assertTrue(vm._returnLists.value.any { it.parcelReferenceCode == BigInteger.valueOf(3000000006) })
    }

    @Test
    fun returnToStoreFromThePosDetailsClosesThePoint() {
        state { parcel(3000000007).parcelInvoiceStatusId = 10 } // paid at a POS device: the card leads to its details
        open()
        tab("مرجوعی")
        rule.onAllNodesWithText("جزئیات تحویل پوز").onFirst().performScrollTo().performClick()
        act("SubmitReturnToStore") { click("پوز را تحویل دادم") }
        assertEquals(listOf(50, 50), listOf(status(3000000007), status(3000000008)))
    }

    @Test
    fun failedDeliveryWithAReason() {
        open()
        details("880004", "پریسا جعفری")
        click("عدم تحویل", substring = true)
        click("مشتری در دسترس نبود")
        act("SubmitUnsuccessfulDelivery") { click("ثبت") }
        assertEquals("return", stage(3000000004))
        assertEquals(11, state { parcel(3000000004).reasonId })
    }
}
