/*
 * Drives LoginActivity, and MainActivity where a job ends there, under Robolectric with a compose
 * rule against a BackendStub, judging each job by the backend's request log, the activities
 * started and the access token in the DataStore. Every activity goes through launch() or into
 * scenarios so stop() can close it, let DataStore writes finish, stop the backend and reset the
 * globals isForceUpdate and tokenValue. The wait helpers wrap idleUntil and advance the compose
 * clock 50 ms per check, because effects started by a click need frames. Each test calls signOut
 * or signIn before launching, so the activity opens on a known screen. Codes the backend issues
 * (OTP, SMS, captcha answer) are read from backend.state while holding its lock.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.ViewGroup
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.presentation.login.login.isForceUpdate
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.currentCaptchaCode
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.support.PASSWORD
import com.sollevan.zap.zapdriver.support.PHONE
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.onDataStore
import com.sollevan.zap.zapdriver.support.settleDataStore
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import stub.backend.AppVersion
import stub.backend.BackendStub

/** Sign-in jobs from the launcher: LoginActivity, its screens and view models, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own backend and stop()
     * ends it.
     */
    private val backend: BackendStub = startBackend()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Holds every scenario a test opens, including the MainActivity ones launched directly, so
     * none outlives its test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Globals of the app outlive a test (one process); closing the activities cancels their coroutines, and the writes they queued on the DataStore are allowed to finish. */
    @After
    fun stop() {
        scenarios.forEach { it.close() }
        settleDataStore()
        backend.stop()
        // Resets globals the tests change: a forced-update flag or token left set would carry into
        // the next test.
        isForceUpdate.value = false
        tokenValue.value = ""
    }

    private fun launch(): ActivityScenario<LoginActivity> =
        ActivityScenario.launch(LoginActivity::class.java).also { scenarios += it }

    /** Waits while the compose clock advances (effects started by a click need frames). */
    private fun waitFor(what: String, done: () -> Boolean) = idleUntil(what) { rule.mainClock.advanceTimeBy(50); done() }

    /**
     * Matches nodes whose text equals the whole string, since onAllNodesWithText compares exactly
     * by default.
     */
    private fun waitText(text: String) = waitFor(text) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The label captures the log as it is when the wait starts, and line in log needs an entry
     * equal to the whole line, status included, such as "POST /idp/connect/token -> 200".
     */
    private fun waitLog(line: String) = waitFor("$line in ${backend.state.log}") { synchronized(backend.state.log) { line in backend.state.log } }

    /**
     * Pops started intents until one names cls or the queue returns null, so every intent popped
     * on the way is gone for later calls.
     */
    private fun started(cls: Class<*>): Boolean =
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == cls.name }

    /**
     * Reads the first value of the stored access token; null means none is stored.
     */
    private fun token(): String? = onDataStore { dataStore.getAccessToken(app).first() }

    /** Types into the screen's first text field (the phone, password, captcha ... field). */
    private fun type(text: String) = rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)

    /** From the start, the nine digits after "09" on the mobile-number screen, then its login button. */
    private fun enterPhone(nine: String = PHONE.drop(2)) {
        signOut()
        launch()
        waitText("لطفا شماره تلفن همراه خود را وارد کنید")
        type(nine)
        tap("ورود")
    }

    private fun passwordLogin(password: String) {
        enterPhone()
        waitText("رمز عبور خود را وارد کنید")
        type(password)
        tap("تایید")
    }

    @Test
    fun tooOldVersionShowsTheUpdateDialogWhoseButtonDownloads() {
        // Adds version 999 to the seeded versions under the state lock; the test relies on this
        // making the launch show the update dialog.
        synchronized(backend.state) { backend.state.seed.appVersions += AppVersion(999, "9.9.9") }
        signOut()
        launch()
        waitText("بروزرسانی")
        rule.onNodeWithText("بروزرسانی").performClick()
        // Exactly one download must be enqueued by the update button.
        assertEquals(1, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun passwordLoginStoresTokensAndStartsMain() {
        passwordLogin(PASSWORD)
        waitLog("POST /idp/connect/token -> 200")
        // Polls started(), so intents other than MainActivity are consumed while waiting.
        waitFor("condition") { started(MainActivity::class.java) }
        assertNotNull(token())
    }

    @Test
    fun emptyPasswordTapLeavesTheLoginToTheNextTap() {
        enterPhone()
        waitText("رمز عبور خود را وارد کنید")
        tap("تایید")
        // The toast shows the empty password was caught without a request.
        waitFor("the empty password toast") { ShadowToast.shownToastCount() > 0 }
        type(PASSWORD)
        // About 500 ms of compose and real time pass, so a login triggered by typing alone would
        // have logged its request before the check.
        repeat(10) { rule.mainClock.advanceTimeBy(50); rule.waitForIdle(); Thread.sleep(50) }
        // startsWith matches any status, so even a failed token request would fail the test.
        assertFalse(synchronized(backend.state.log) { backend.state.log.any { it.startsWith("POST /idp/connect/token") } })
        tap("تایید")
        waitLog("POST /idp/connect/token -> 200")
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        // A password the backend rejects; the job expects a 400 from the token endpoint.
        passwordLogin("wrong-password")
        waitLog("POST /idp/connect/token -> 400")
        waitFor("error toast") { ShadowToast.shownToastCount() > 0 }
        // The toast's view composes the message once it is attached to a window.
        scenarios.last().onActivity { it.addContentView(ShadowToast.getLatestToast().view, ViewGroup.LayoutParams(-1, -2)) }
        // The toast message becomes findable in the compose tree once its view is in the activity.
        waitText("نام کاربری یا رمز عبور اشتباه است")
        waitText("رمز عبور خود را وارد کنید")
        assertFalse(started(MainActivity::class.java))
    }

    /** Clicks the button with this label, scrolled into view where its screen scrolls. */
    private fun tap(text: String) = rule.onNodeWithText(text).run { runCatching { performScrollTo() }; performClick() }

    @Test
    fun otpLoginStartsMain() {
        // Location is granted up front so MainActivity, started after the login, is not held at
        // its permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        enterPhone()
        waitText("رمز عبور خود را وارد کنید")
        tap("ورود با کد یکبار مصرف")
        waitLog("POST /idp/otp/request -> 200")
        // The !! fails the test if the backend issued no OTP for PHONE.
        type(synchronized(backend.state) { backend.state.otpCode(PHONE)!! })
        tap("تایید")
        waitLog("POST /idp/connect/token -> 200")
        waitFor("MainActivity started") { started(MainActivity::class.java) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // to draw pictures of the screen
    fun passwordResetWithCaptchaSmsCodeAndNewPassword() {
        enterPhone()
        waitText("رمز عبور خود را وارد کنید")
        tap("فراموشی رمز عبور")
        // Waits for the global currentCaptchaCode to hold a token from the reset screen.
        waitFor("captcha") { currentCaptchaCode.value.captchaTokenValue != null }
        val captcha = synchronized(backend.state) { backend.state.captchaAnswer(currentCaptchaCode.value.captchaTokenValue!!)!! }
        // Robolectric draws no frames: pictures of the screen draw the captcha's painter, which then asks for its image
        val image = "GET /um/api/v1/User/CaptchaImage/${currentCaptchaCode.value.captchaTokenValue} -> 200"
        // Each check draws the first root to an image, which makes the painter fetch the captcha,
        // until the image GET appears in the log.
        waitFor(image) { rule.onAllNodes(isRoot()).onFirst().captureToImage(); synchronized(backend.state.log) { image in backend.state.log } }
        // Field 0 is the phone, field 1 the captcha answer, by their order on the screen.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(PHONE.drop(2))
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(captcha)
        tap("ایجاد رمز عبور جدید")
        waitLog("POST /um/api/v1/User/SendVerificationSmsForResetPassword -> 200")
        waitText("کد تایید پیامک شده")
        // The fields are looked up again on the new screen: 0 and 1 take the new password twice, 2
        // the SMS code.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("new-pass-1405")
        fields[1].performTextInput("new-pass-1405")
        fields[2].performTextInput(synchronized(backend.state) { backend.state.smsCode(PHONE)!! })
        tap("ثبت")
        waitLog("PUT /um/api/v1/User/ResetPassword -> 200")
        waitText("لطفا شماره تلفن همراه خود را وارد کنید")
        // The reset must change the password the backend keeps for the courier.
        assertEquals("new-pass-1405", synchronized(backend.state) { backend.state.courier(PHONE).password })
    }

    @Test
    fun fingerprintLogsInWithTheStoredPhoneAndPassword() {
        signOut()
        // Phone and password are stored before the launch, as the fingerprint login sends these
        // values.
        onDataStore { dataStore.storePhone(app, PHONE); dataStore.storePassword(app, PASSWORD) }
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        // Enrolled fingerprints are needed for the fingerprint button the test waits for.
        fingerprints.setHasEnrolledFingerprints(true)
        launch()
        waitText("ورود با اثر انگشت")
        tap("ورود با اثر انگشت")
        // Succeeds the authentication the tap started, which leads to the token request.
        fingerprints.authenticationSucceeds()
        waitLog("POST /idp/connect/token -> 200")
        waitFor("MainActivity started") { started(MainActivity::class.java) }
    }

    @Test
    fun permissionGateExitLogsOut() {
        signIn(backend)
        // With a rationale due for fine location, MainActivity shows its gate screen instead of
        // the tabs.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        scenarios += ActivityScenario.launch(MainActivity::class.java)
        waitText("دسترسی به موقعیت مکانی")
        tap("خروج")
        waitFor("LoginActivity started") { started(LoginActivity::class.java) }
        // Exiting from the gate must clear the stored token as well as return to LoginActivity.
        assertNull(token())
    }

    @Test
    fun permissionDeniedForGoodOffersSettingsAfterTheRequest() { // no rationale left: asking again would show nothing
        signIn(backend)
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
        waitText("اجازه دسترسی")
        tap("اجازه دسترسی")
        scenario.onActivity { activity -> // the system answers at once: denied, and it will not ask again
            val request = shadowOf(activity).lastRequestedPermission
            // Answers with PERMISSION_DENIED for each requested permission, the array sized to the
            // request.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        waitText("تنظیمات دسترسی")
    }

    @Test
    fun shortPhoneStaysOnMobileNumberScreen() {
        // Eight digits instead of nine, so the login button must not move on.
        enterPhone("12345678")
        // Lets the tap's handling finish before checking the screen.
        rule.waitForIdle()
        waitText("لطفا شماره تلفن همراه خود را وارد کنید")
        assertTrue(rule.onAllNodesWithText("رمز عبور خود را وارد کنید").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun backOnMobileNumberScreenFinishes() {
        signOut()
        val scenario = launch()
        waitText("لطفا شماره تلفن همراه خود را وارد کنید")
        scenario.onActivity { it.onBackPressed(); assertTrue(it.isFinishing) }
    }

    /** An authorised call through the app's client, made by the view model LoginActivity holds. */
    private fun callWithExpiredToken() {
        val scenario = launch()
        // The result is ignored; the call drains intents queued so far, so later started() checks
        // see only new ones.
        started(LoginActivity::class.java)
        // The view model comes from LoginActivity's ViewModelProvider; its call is the GET
        // MyStatusInBroadcast seen in the log.
        scenario.onActivity { ViewModelProvider(it)[DispatchViewModel::class.java].myStatusInBroadcast() }
    }

    @Test
    fun expiredTokenIsRefreshedOn401() {
        signIn(backend)
        val old = token()
        // Expiring tokens makes the next authorised call get a 401, which sends the refresh to
        // /identity/connect/token.
        synchronized(backend.state) { backend.state.expireTokens() }
        callWithExpiredToken()
        waitLog("POST /identity/connect/token -> 200")
        // Passes only once a different, non-null token is stored.
        waitFor("condition") { token() != old && token() != null }
        waitLog("GET /app/api/v1/Driver/MyStatusInBroadcast -> 200")
    }

    @Test
    fun failedRefreshLogsOutToLogin() {
        signIn(backend)
        // With no refresh tokens left, the refresh gets 400 and the app must sign out to
        // LoginActivity.
        synchronized(backend.state) { backend.state.refreshTokens.clear(); backend.state.expireTokens() }
        callWithExpiredToken()
        waitLog("POST /identity/connect/token -> 400")
        waitFor("condition") { started(LoginActivity::class.java) }
        assertNull(token())
    }
}
