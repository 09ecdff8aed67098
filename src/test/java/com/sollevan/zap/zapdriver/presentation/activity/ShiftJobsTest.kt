/*
 * Drives MainActivity's shift tab under Robolectric and checks the result on screen, in the
 * broadcast view model and in the backend's state and request log. A test resets the process-wide
 * day and filter fields, edits backend.state under its lock when it needs another layout, then
 * calls open, which signs in, keeps the activity in main and taps the tab. The day, hold and
 * listed helpers advance the compose clock by hand between checks, so a later step sees the
 * answers that an earlier tap asked for.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dataList
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.dayId
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.lastDayId
import com.sollevan.zap.zapdriver.support.MainJobsTest
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.backend.jalali
import stub.backend.nowTehran
import stub.backend.persianMonth
import stub.backend.today

/** The shift tab's jobs from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the lists and sheets show more than one row
class ShiftJobsTest : MainJobsTest() {
    /**
     * Set in open through scenario.onActivity; listedIds reads its view model, so listed must not
     * run before open.
     */
    private lateinit var main: MainActivity

    /** The shift screens keep their day and filters in process-wide fields; a new app process starts them so. */
    @Before
    fun freshShiftState() {
        // Both day ids go back to 1 and the list is emptied; otherwise a day or rows left by an
        // earlier test in the same process would show up in the next one.
        dayId.intValue = 1; lastDayId.intValue = 1; dataList.clear()
        // The safe calls skip the two nullable filter lists when they are null.
        filterAreaSelectionShift?.clear(); filterAreaListMuteSelected.clear(); filterListPolygoneNameBased?.clear()
        Constants.extraAreaListSelected.clear()
    }

    /**
     * Matches the exact text unless substring is set, passes once one such node exists, and fails
     * after 15 seconds of waiting.
     */
    private fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Takes the first match, so when a text appears twice (a tag and a list card) the earlier node
     * in the semantics tree gets the tap.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    private fun open(tab: String = "شیفت", phone: String = "09120000001", password: String = "123456") {
        // granted before the start, as the permission observer records it: the permission screen would start a second MainActivity
        locationAllow = true
        // Comes after locationAllow is set, so the activity starts with the permission already
        // granted.
        launchMain(phone, password)
        scenario.onActivity { main = it }
        // The tab label is awaited first, because clicking a text that has no node yet would fail
        // at once.
        waitForText(tab)
        click(tab)
    }

    /**
     * Taps the calendar day [offset] days from today and waits for its shifts. The tab may load today's list twice as it
     * starts (each load runs to its end), so the tap waits until no request has come for a second: a late answer for
     * today would otherwise replace the chosen day's.
     */
    private fun day(offset: Long, firstPolygon: String) {
        val date = today().plusDays(offset)
        // The chip's label joins jalali(date)[2] and the month name; the same string is built
        // again for the click below.
        waitForText("${jalali(date)[2]} ${persianMonth(date)}")
        // seen starts at -1, so the first pass always records the current log size and resets
        // quiet.
        var seen = -1
        var quiet = 0
        idleUntil("the tab to settle") {
            rule.mainClock.advanceTimeBy(50)
            val n = synchronized(backend.state.log) { backend.state.log.size }
            // Trace: a pass that sees a new size resets quiet to 0, and fifteen unchanged readings
            // follow, each after 50 ms, so the wait ends 750 ms of compose clock after the last
            // new log entry.
            if (n == seen) quiet++ else { seen = n; quiet = 0 }
            quiet >= 15
        }
        click("${jalali(date)[2]} ${persianMonth(date)}")
        // The chosen day's first polygon on screen shows that its list, not today's, has been
        // drawn.
        waitForText(firstPolygon)
    }

    /** The sheet's hold-to-confirm button: the finger stays down until the bar is full. */
    private fun hold(text: String) {
        waitForText(text)
        // The finger goes down and the clock is moved 2 seconds while it stays down, so the hold
        // can fill.
        rule.onAllNodesWithText(text).onFirst().performTouchInput { down(center) }
        rule.mainClock.advanceTimeBy(2_000)
        // The release is wrapped because the button may be gone from the tree once the hold has
        // acted, and touching a missing node throws.
        runCatching { rule.onAllNodesWithText(text).onFirst().performTouchInput { up() } }
    }

    /**
     * first throws if no shift has that id.
     */
    private fun shift(id: Int) = backend.state.shifts.first { it.id == id }
    /**
     * Null until the view model holds a result, so listed keeps waiting rather than failing while
     * the list loads.
     */
    private fun listedIds() = main.broadCastViewModel.shiftListUiState.value.shiftListData?.result?.map { it.id }
    /**
     * Compares whole lists, so order counts and extra ids fail: listed(1006, 1004) does not match
     * [1004, 1006].
     */
    private fun listed(vararg ids: Int) = idleUntil("shifts ${ids.toList()}") { rule.mainClock.advanceTimeBy(50); listedIds() == ids.toList() }

    @Test
    fun headerShowsTheWeekAndTheAreaTags() {
        open()
        (0L..2L).map { today().plusDays(it) }.forEach { waitForText("${jalali(it)[2]} ${persianMonth(it)}") }
        listOf("فیلتر", "شمال تهران", "مرکز تهران", "پاداش ویژه").forEach { waitForText(it) }
    }

    @Test
    fun listFollowsTheDayAndTheTagsInOnePage() {
        open()
        waitForText("ونک")
        listed(1001)
        day(2, "انقلاب")
        waitForText("تجریش")
        // Tapping the tag should narrow the chosen day's list to 1004 alone.
        click("پاداش ویژه")
        listed(1004)
        // Page 0 shows the tag started a fresh first page instead of adding to the day's earlier
        // one.
        assertEquals(0, main.broadCastViewModel.shiftListUiState.value.shiftListData?.currentPage)
    }

    @Test
    fun filterSheetOffersThePolygonsOfTheChosenArea() {
        // Changed before open so that the app's first loads already see 1006 on that day.
        synchronized(backend.state) { shift(1006).date = today().plusDays(2) } // بازار beside انقلاب on that day
        open()
        day(2, "انقلاب")
        click("مرکز تهران")
        listed(1006, 1004)
        click("فیلتر")
        waitForText("پلیگون مدنظر خود را انتخاب کنید")
        // The dropdown is opened only once the view model holds exactly these two polygons in this
        // order.
        idleUntil("area 2's polygons") {
            rule.mainClock.advanceTimeBy(50)
            main.broadCastViewModel.stateGetPolygon.value.polygonData.map { it.title } == listOf("انقلاب", "بازار")
        }
        click("پلیگون مدنظر خود را انتخاب کنید")
        // The popup ancestor picks the dropdown entry, not a list card with the same text.
        rule.onAllNodes(hasText("بازار") and hasAnyAncestor(isPopup())).onFirst().performClick()
        click("اعمال فیلتر ها") // the hour picker left on its first row: the polygon alone filters
        listed(1006)
        // The other polygon leaving the screen shows the filter reached the drawn list, not just
        // the view model.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("انقلاب").fetchSemanticsNodes().isEmpty() }
        waitForText("بازار")
    }

    @Test
    fun shiftSheetShowsItsPriceAndDistanceTable() {
        open()
        waitForText("ونک")
        click("ونک")
        waitForText("بیش از 2000", substring = true)
        waitForText("بیش از 3000", substring = true)
        assertEquals(today().toString(), Constants.shiftDate) // the date the table was asked for
    }

    @Test
    fun cancellingNearTheStartWarnsOfThePenaltyThenReleases() {
        // One hour from Tehran's current time; after 22:59 this falls on tomorrow's date, e.g. at
        // 23:30 the shift starts at 00:30 on the next day.
        val start = nowTehran().plusHours(1)
        synchronized(backend.state) {
            shift(1002).apply { date = start.toLocalDate(); from = start.format(DateTimeFormatter.ofPattern("HH:mm")); to = "23:59" }
        }
        open()
        // The offset is 0 or 1 days, matching the date that start landed on.
        day(ChronoUnit.DAYS.between(today(), start.toLocalDate()), "تجریش")
        click("تجریش")
        hold("لغو شیفت")
        waitForText("مشمول جریمه", substring = true)
        click("تایید")
        // Only the backend's state proves the release: fleet 501 must leave shift 1002's
        // assignedFleetIds.
        idleUntil("the shift released") { synchronized(backend.state) { 501 !in shift(1002).assignedFleetIds } }
    }

    @Test
    fun workingPlanOnTheShiftTabAndFromTheProfile() {
        // Set before sign-in so that the app's first read of the courier sees it.
        synchronized(backend.state) { backend.state.courier("09120000001").broadcastEnabled = false }
        open()
        waitForText("شیفت های کاری شما")
        waitForText("ونک")
        click("پروفایل")
        waitForText("برنامه کاری شما")
        // The heading must first leave the screen, so when it shows again it comes from the
        // profile row and not from the tab left behind.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("شیفت های کاری شما").fetchSemanticsNodes().isEmpty() }
        click("برنامه کاری شما")
        waitForText("شیفت های کاری شما")
        waitForText("ونک")
    }

    @Test
    fun refusedTakeLeavesTheShiftFree() { // it overlaps one of my shifts (651)
        synchronized(backend.state) { shift(1004).date = today().plusDays(1) } // 10:00-16:00 beside my 08:00-14:00
        open()
        day(1, "انقلاب")
        click("انقلاب")
        // Counted before the hold, so only a toast raised after it meets the wait below.
        val toasts = ShadowToast.shownToastCount()
        hold("انتخاب شیفت")
        idleUntil("the refusal and its toast") {
            rule.mainClock.advanceTimeBy(50)
            // The log line shows the backend answered 651; both it and a new toast are needed
            // before checking the state.
            synchronized(backend.state.log) { "PUT /app/api/v1/Driver/SelfAssignFleet/1004 -> 651" in backend.state.log } &&
                ShadowToast.shownToastCount() > toasts
        }
        assertTrue(synchronized(backend.state) { 501 !in shift(1004).assignedFleetIds })
    }

    @Test
    fun takingAShiftFromItsSheet() {
        open()
        day(2, "انقلاب")
        click("انقلاب")
        hold("انتخاب شیفت")
        // The backend's record comes first, then the app's list must mark 1004 as taken by this
        // courier.
        idleUntil("the shift taken") { synchronized(backend.state) { 501 in shift(1004).selfAssignedFleetIds } }
        idleUntil("the list to show it mine") {
            rule.mainClock.advanceTimeBy(50)
            dataList.firstOrNull { it.id == 1004 }?.isSelectedByHimSelf == true
        }
    }
}
