package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.dataListHistory
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub

/** The profile tab's jobs (jobs.md J40-J44, J46) and the check-status diagnostics (J16), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    private val backend: BackendStub = startBackend()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        backend.stop()
    }

    private fun shown(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        shown(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    private fun openProfile(phone: String = "09120000001", password: String = "123456") {
        signOut()
        signIn(backend, phone, password)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        tap("پروفایل")
        shown("خروج از حساب کاربری")
    }

    private fun chooser(): Intent {
        var started: Intent? = null
        idleUntil("the chooser") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun walletInfoAsksActivationThenShowsBalance() { // J40
        openProfile("09120000003", "111111")
        tap("فعال سازی")
        shown("موجودی فعلی")
        assertTrue(backend.state.courier("09120000003").wallet.verified)
        assertTrue(backend.state.log.any { it.startsWith("GET /wallet/api/v1/Wallet/GetBalance -> 200") })
    }

    @Test
    fun walletHistoryForDateRangeFromCalendarSheet() { // J41
        openProfile()
        tap("کیف پول شما")
        tap(dateString.value)
        tap("1")
        tap(PersianCalendar().persianDay.toString())
        rule.onAllNodesWithText("تایید").onLast().performClick()
        idleUntil("this month's history") { dataListHistory.map { it.amount } == listOf(-500000L, 95000L, 20000L) }
        assertTrue(backend.state.log.any { it.startsWith("GET /wallet/api/v1/Wallet/GetHistory") })
    }

    @Test
    fun cashOutChoosesIbanConfirmsAndShowsReceipt() { // J43, J42
        openProfile()
        tap("کیف پول شما")
        tap("برداشت از کیف پول")
        shown("موجودی قابل برداشت")
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("100000")
        tap("ادامه")
        shown("IR12 0170")
        rule.onAllNodesWithText("IR12 0170", substring = true).onFirst().performClick()
        tap("ثبت اطلاعات")
        idleUntil("the second IBAN active") { backend.state.courier("09120000001").wallet.ibans[1].isActive }
        shown("نام صاحب حساب")
        rule.onAllNodesWithText("تایید").onLast().performClick()
        idleUntil("the balance to fall") { backend.state.courier("09120000001").wallet.balance == 2_400_000L }
        shown("رسید")
    }

    @Test
    fun addIbanWithBirthDateFromPicker() { // J44
        backend.state.courier("09120000001").birthDate = "1403/07/15"
        openProfile()
        tap("اطلاعات شبا بانکی")
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("550120000000000123456700")
        tap("تاریخ تولد")
        shown("تاریخ تولد خود را وارد کنید")
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(14)
        rule.onAllNodesWithText("تایید").onLast().performClick()
        tap("ثبت")
        idleUntil("the new IBAN") { backend.state.courier("09120000001").wallet.ibans.any { it.iban == "IR550120000000000123456700" } }
        shown("لطفا شماره شبا مدنظر خود را انتخاب کنید")
    }

    @Test
    fun exitAccountRowLogsOut() { // J46
        openProfile()
        rule.onNodeWithText("خروج از حساب کاربری").performScrollTo().performClick()
        idleUntil("the login screen") { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun checkStatusRowsShareAndRestart() { // J16
        openProfile()
        idleUntil("the health check") { backend.state.log.any { it.contains("HealthCheck/Silo -> 200") } }
        tap("بررسی وضعیت")
        shown("ارتباط با سرویس نمونه")
        shown("وضعیت اتصال به اینترنت")
        val refresh = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)
        rule.onAllNodes(refresh and hasAnySibling(hasText("وضعیت سرویس ارسال موقعیت جغرافیایی"))).onFirst().performClick()
        assertEquals("actionStart", shadowOf(app).nextStartedService.action)
        tap("گرفتن تصویر از این صفحه")
        tap("اشتراک گذاری از طریق پیامک")
        assertEquals("sms", chooser().data!!.scheme)
    }
}
