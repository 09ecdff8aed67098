/*
 * Signs in through MainActivity, opens the profile tab and drives its wallet, IBAN, password,
 * logout and check-status flows. Results are read from backend.state and its request log, from
 * ShadowToast and from the activities and services Robolectric records as started. tap waits for a
 * text before clicking its first match, until advances the compose clock between checks, and
 * chooser takes the next started activity. Before each test FileProvider's cached paths are
 * cleared, so screenshots shared in this test resolve against its own cache folder. openWallet
 * waits for the GetBalance answer before tapping the wallet row.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.dataListHistory
import com.sollevan.zap.zapdriver.support.MainJobsTest
import com.sollevan.zap.zapdriver.support.PHONE
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.onDataStore
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The profile tab's jobs and the check-status diagnostics, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest : MainJobsTest() {
    private fun tap(text: String) {
        // Waits for the text through shown before clicking, because onFirst throws at once when
        // nothing matches.
        shown(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    private fun openProfile(phone: String = "09120000001", password: String = "123456") {
        // Defaults sign in the first courier; other tests pass the third one's phone and password.
        launchMain(phone, password)
        tap("پروفایل")
        // The logout row being drawn marks the profile content as loaded.
        shown("خروج از حساب کاربری")
    }

    /** The wallet row acts on the wallet info the profile loaded (the balance is asked once that is in). */
    private fun openWallet() {
        openProfile()
        // Log entries read as "METHOD path -> status", so this waits for a 200 answer to the
        // balance request.
        until("the wallet info") { synchronized(backend.state.log) { "GET /wallet/api/v1/Wallet/GetBalance -> 200" in backend.state.log } }
        tap("کیف پول شما")
    }

    /** FileProvider keeps its paths per authority for the whole process, but each test has its own cache folder. */
    @Before
    fun forgetFileProviderPaths() =
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

    /** Waits while the compose clock runs (screens that act from composition need frames). */
    private fun until(what: String, done: () -> Boolean) = idleUntil(what) { rule.mainClock.advanceTimeBy(50); done() }

    private fun chooser(): Intent {
        var started: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the intent is kept
        // as the check runs; the wait ends only once one was seen, which makes the !! below
        // non-null.
        until("the chooser") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** The screenshot shared through the chooser: ACTION_SEND with the FileProvider's uri of the PNG. */
    private fun assertSharedScreenshot() {
        // The chooser carries the real intent in EXTRA_INTENT, as Intent.createChooser builds it.
        val send = chooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        // The stream uri's authority must be the app's FileProvider authority, or the receiving
        // app could not open the PNG.
        assertEquals("com.sollevan.zap.zapdriver.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun walletInfoAsksActivationThenShowsBalance() {
        // Set before sign-in so that the balance shown after activation is this one.
        backend.state.courier("09120000003").wallet.balance = 1_250_000
        openProfile("09120000003", "111111")
        tap("فعال سازی")
        shown("موجودی فعلی")
        // Activation must have reached the backend, not just changed the screen.
        assertTrue(backend.state.courier("09120000003").wallet.verified)
        shown("1,250,000 ریال") // on the wallet button
    }

    @Test
    fun walletHistoryForDateRangeFromCalendarSheet() {
        // Counts requests by prefix, so GetHistory asks for any range are counted.
        fun histories() = synchronized(backend.state.log) { backend.state.log.count { it.startsWith("GET /wallet/api/v1/Wallet/GetHistory") } }
        openWallet()
        until("today's history") { histories() == 1 } // the date shows again once it is in (dots while it loads)
        // The picker opens from the date label, then day 1 and today's day form a range from the
        // month's first day to today.
        tap(dateString.value)
        tap("1")
        tap(PersianCalendar().persianDay.toString())
        // The last confirm node is taken, since the sheet's button comes after any other confirm
        // text already on screen.
        rule.onAllNodesWithText("تایید").onLast().performClick()
        idleUntil("this month's history") { dataListHistory.map { it.amount } == listOf(-500000L, 95000L, 20000L) }
        // Two requests: today's history and then the chosen range's.
        assertEquals(2, histories())
    }

    @Test
    fun cashOutChoosesIbanConfirmsAndShowsReceipt() {
        onDataStore { dataStore.deleteIbanActive(app) } // none stored: the cash-out screen loads the list
        openWallet()
        shown("2,500,000") // the cash-out screen checks the amount against the balance the wallet screen took in
        tap("برداشت از کیف پول")
        until("the IBAN list taken in") { // requested (none stored), answered, then read by the screen
            var list = UiState()
            // The IBAN list state is read on the main thread through the activity.
            scenario.onActivity { list = it.ibanViewModel.state_get_list_ibans.value }
            // All three must hold together: the GetIbans request answered 200, loading finished,
            // and success at -1.
            synchronized(backend.state.log) { "GET /wallet/api/v1/Iban/GetIbans -> 200" in backend.state.log } && !list.isLoading && list.success == -1
        }
        // The first text field takes the amount.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("100000")
        tap("ادامه")
        shown("IR12 0170")
        rule.onAllNodesWithText("IR12 0170", substring = true).onFirst().performClick()
        tap("ثبت اطلاعات")
        // The IBAN tapped above must now be active on the backend as the courier's second one.
        idleUntil("the second IBAN active") { backend.state.courier("09120000001").wallet.ibans[1].isActive }
        shown("نام صاحب حساب")
        tap("تایید نهایی")
        // 2,500,000 less the 100,000 asked gives 2,400,000, showing the cash-out was applied.
        idleUntil("the balance to fall") { backend.state.courier("09120000001").wallet.balance == 2_400_000L }
        shown("رسید")
        // hasClickAction separates the receipt button from a title with the same text.
        rule.onNode(hasText("رسید") and hasClickAction()).performClick()
        assertSharedScreenshot()
    }

    @Test
    fun cashOutPastTheBalanceIsRefused() { // an amount too long for an Int is still checked against the balance
        openWallet()
        shown("2,500,000")
        tap("برداشت از کیف پول")
        // 99,999,999,999 has 11 digits and is past Int.MAX_VALUE (2,147,483,647); the balance must
        // stay 2,500,000.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("99999999999")
        tap("ادامه")
        until("the balance toast") { ShadowToast.shownToastCount() > 0 }
        assertEquals(2_500_000L, backend.state.courier(PHONE).wallet.balance)
    }

    @Test
    fun cashOutAmountWithAPointIsShown() { // the field groups the digits it can read and keeps the rest as typed
        openWallet()
        shown("2,500,000")
        tap("برداشت از کیف پول")
        val field = rule.onAllNodes(hasSetTextAction()).onFirst()
        // The field is cleared before each input so the checks below see only what was just typed.
        field.performTextClearance()
        field.performTextInput(".")
        field.performTextInput("5")
        shown("0.5")
        field.performTextClearance()
        field.performTextInput("25000.5") // worded too, as whole rials
        shown("25,000.5")
    }

    @Test
    fun addIbanWithBirthDateFromPicker() {
        // A stored birth date is set before sign-in.
        backend.state.courier("09120000001").birthDate = "1403/07/15"
        openProfile()
        tap("اطلاعات شبا بانکی")
        // 24 digits; the backend should store them with an IR prefix, as the check below expects.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("550120000000000123456700")
        tap("تاریخ تولد")
        shown("تاریخ تولد خود را وارد کنید")
        // Scrolls the picker's first scrollable column to index 14 before confirming.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(14)
        rule.onAllNodesWithText("تایید").onLast().performClick()
        tap("ثبت")
        idleUntil("the new IBAN") { backend.state.courier("09120000001").wallet.ibans.any { it.iban == "IR550120000000000123456700" } }
        shown("لطفا شماره شبا مدنظر خود را انتخاب کنید")
    }

    @Test
    fun ibanDialogLeadsToAddIban() { // a verified wallet with no active IBAN asks for one
        // Every IBAN is turned off under the state lock, leaving the verified wallet without an
        // active one.
        synchronized(backend.state) { backend.state.courier(PHONE).wallet.ibans.forEach { it.isActive = false } }
        openProfile()
        shown("لطفا جهت دریافت درآمد سفارشات")
        tap("فعال سازی")
        shown("تاریخ تولد")
    }

    /** The password change from the profile row, for a courier whose password has 8 characters (the app takes no fewer). */
    private fun changePassword(current: String, new: String) {
        // The password becomes 8 characters before sign-in, and the courier signs in with it.
        synchronized(backend.state) { backend.state.courier(PHONE).password = "12345678" }
        openProfile(PHONE, "12345678")
        rule.onNodeWithText("تغییر رمز عبور").performScrollTo().performClick()
        shown("رمز عبور فعلی")
        // The three text fields are filled in order: current, new, and the new one again.
        listOf(current, new, new).forEachIndexed { i, text -> rule.onAllNodes(hasSetTextAction())[i].performTextInput(text) }
        tap("ثبت")
    }

    @Test
    fun changePasswordThenBackToLogin() {
        changePassword("12345678", "87654321")
        until("the login screen") { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals("87654321", synchronized(backend.state) { backend.state.courier(PHONE).password })
        // Signing in with the new password checks it is the one the backend now holds.
        signIn(backend, PHONE, "87654321")
    }

    @Test
    fun changePasswordWithWrongCurrentStays() { // the server's error is toasted, the session stays
        changePassword("12345679", "87654321")
        until("the refusal toasted") { ShadowToast.shownToastCount() > 0 }
        assertTrue(synchronized(backend.state.log) { "PUT /um/api/v1/Customer/ChangePassword -> 400" in backend.state.log })
        // Nothing was started, so the app did not leave for the login screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        shown("رمز عبور فعلی")
    }

    @Test
    fun exitAccountRowLogsOut() {
        openProfile()
        rule.onNodeWithText("خروج از حساب کاربری").performScrollTo().performClick()
        idleUntil("the login screen") { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun checkStatusRowsShareAndRestart() {
        openProfile()
        // The check-status screen is opened once the health check has answered 200.
        idleUntil("the health check") { backend.state.log.any { it.contains("HealthCheck/Silo -> 200") } }
        tap("بررسی وضعیت")
        shown("ارتباط با سرویس نمونه")
        shown("وضعیت اتصال به اینترنت")
        // The refresh control is matched as a clickable node with the Image role.
        val refresh = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)
        rule.onAllNodes(refresh and hasAnySibling(hasText("وضعیت سرویس ارسال موقعیت جغرافیایی"))).onFirst().performClick()
        // generateSequence drains the started services until null and picks the one with action
        // "actionStart".
        assertEquals("actionStart", generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "actionStart" }?.action)
        tap("گرفتن تصویر از این صفحه")
        tap("اشتراک گذاری تصویر")
        assertSharedScreenshot()
        // Each share option needs its own screenshot, so the capture is tapped again.
        tap("گرفتن تصویر از این صفحه")
        tap("اشتراک گذاری از طریق پیامک")
        // The SMS option must start an intent whose data uri uses the sms scheme.
        assertEquals("sms", chooser().data!!.scheme)
    }
}
