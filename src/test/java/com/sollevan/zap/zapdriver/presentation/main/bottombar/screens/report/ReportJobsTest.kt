package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.support.MainJobsTest
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.CalendarTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : MainJobsTest() {
    private fun gone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    private fun start(phone: String = "09120000001", password: String = "123456") {
        launchMain(phone, password)
        shown("گزارشات")
    }

    private fun openReportTab() {
        rule.onNodeWithText("گزارشات").performClick()
        shown("لیست کل مرسولات")
    }

    private fun search(code: String) {
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    /** The card of parcel [code] in a report list carries the status [label]. */
    private fun row(code: String, label: String) = rule.waitUntil(15_000) {
        rule.onAllNodes(hasClickAction() and hasText("کد مرسوله $code", substring = true) and hasText(label))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** The count drawn on the report tile titled [title]: the nearest number above that title. */
    private fun tile(title: String): Int {
        val label = rule.onAllNodes(hasText(title) and !hasClickAction()).fetchSemanticsNodes().first().boundsInRoot
        return rule.onAllNodes(SemanticsMatcher("a number") { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.matches(Regex("[0-9]+")) == true
        }).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= label.top && label.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
            .maxBy { it.boundsInRoot.bottom }.config[SemanticsProperties.Text].single().text.toInt()
    }

    /** Cards in the report list carrying [label]. */
    private fun rows(label: String) = rule.onAllNodes(hasClickAction() and hasText(label)).fetchSemanticsNodes().size

    /** Gregorian yyyyMMddHHmmssSSS of a Persian day, as the range sheet's confirm builds it. */
    private fun bound(year: Int, month: Int, day: Int, time: String) =
        CalendarTool().apply { setIranianDate(year, month, day) }
            .run { "%04d%02d%02d%s".format(gregorianYear, gregorianMonth, gregorianDay, time).toLong() }

    /**
     * Today's report shows each parcel by its outcome, and its tiles count the rows; yesterday's button,
     * then a range chosen in the Persian calendar sheet (this month's 1st to today).
     */
    @Test
    fun reportForChosenRange() {
        // the two delivered parcels delivered a minute ago, so they fall in today's report on any date
        synchronized(backend.state) {
            val at = System.currentTimeMillis() - 60_000
            backend.state.parcel(3000000009).apply { events["delivered"] = at; deadline = at + 60_000 }
            backend.state.parcel(3000000010).apply { events["delivered"] = at; deadline = at - 60_000 }
        }
        start()
        openReportTab()
        row("880009", "به موقع")
        row("880010", "با تاخیر")
        row("880008", "مرجوعی")
        listOf("به موقع", "با تاخیر", "مرجوعی", "لغو شده").forEach { assertEquals(it, rows(it), tile(it)) }
        rule.onNodeWithText("دیروز").performClick()
        gone("کد مرسوله 880009")
        val today = PersianCalendar()
        rule.onNodeWithText(dateString.value).performClick()
        shown("${today.persianMonthName} ${today.persianYear}") // the sheet's month title
        rule.onAllNodes(hasText("1") and hasClickAction()).onFirst().performClick()
        rule.onAllNodes(hasText(today.persianDay.toString()) and hasClickAction()).onFirst().performClick()
        rule.onAllNodesWithText("تایید").onLast().performClick()
        shown("کد مرسوله 880009")
        val from = bound(today.persianYear, today.persianMonth, 1, "000000000")
        val to = bound(today.persianYear, today.persianMonth, today.persianDay, "235959000")
        val asked = "GET /app/api/v1/Driver/GetFleetPerformanceReview?StartRangeTime=$from&EndRangeTime=$to -> 200"
        assertTrue(synchronized(backend.state.log) { asked in backend.state.log })
    }

    /** A courier with no shift: the report is refused with 609 and the tab toasts its own text for it. */
    @Test
    fun reportWithoutShiftToastsChooseShift() {
        start("09120000003", "111111")
        val before = shadowOf(app).shownToasts.size
        openReportTab()
        idleUntil("the refusal toasted") { rule.mainClock.advanceTimeBy(50); shadowOf(app).shownToasts.size > before }
        assertTrue(synchronized(backend.state.log) { backend.state.log.any { "GetFleetPerformanceReview" in it && it.endsWith("-> 609") } })
        // A toast's view composes its message once it is attached to a window.
        scenario.onActivity { a ->
            shadowOf(app).shownToasts.drop(before).forEach { a.addContentView(it.view, ViewGroup.LayoutParams(-1, -2)) }
        }
        shown("زپر محترم لطفا ابتدا شیفت کاری مورد نظر خود را انتخاب کنید")
    }

    @Test
    fun reportItemOpensDetails() {
        start()
        openReportTab()
        shown("کد مرسوله 880008")
        rule.onNodeWithText("کد مرسوله 880008", substring = true).performScrollTo().performClick()
        shown("جزئیات مرسوله")
        shown("نام فروشگاه")
    }

    @Test
    fun reportSearchByParcelCode() {
        start()
        openReportTab()
        rule.onNodeWithText("جستجوی کد مرسوله").performClick()
        search("880010")
        row("880010", "با تاخیر")
        assert(rule.onAllNodesWithText("کد مرسوله 880009", substring = true).fetchSemanticsNodes().isEmpty())
    }

    /** The pickup tab's add button (an image with no text) opens search_screen/home. */
    private fun searchFromPickupTab(code: String) {
        synchronized(backend.state) { backend.state.courier("09120000001").statusId = 5 }
        start()
        shown("فروشگاه مرکزی ونک")
        val add = rule.onAllNodes(hasClickAction() and hasContentDescriptionExactly("")).fetchSemanticsNodes()
            .first { it.size.width in 28..32 && it.size.height in 28..32 }
        rule.onNode(SemanticsMatcher("add") { it.id == add.id }).performClick()
        search(code)
    }

    @Test
    fun pickupSearchFindsParcelByVendorCode() {
        searchFromPickupTab("880013")
        shown("افزودن به لیست جمع آوری")
    }

    @Test
    fun createShipmentFromSearchResult() {
        searchFromPickupTab("880013")
        shown("افزودن به لیست جمع آوری")
        rule.onNodeWithText("افزودن به لیست جمع آوری").performClick()
        idleUntil("shipment created") { synchronized(backend.state) { backend.state.parcel(3000000013).stage == "pickup" } }
        // back on the goods tab, the pickup list holds the new parcel
        gone("افزودن به لیست جمع آوری")
        shown("880013")
    }
}
