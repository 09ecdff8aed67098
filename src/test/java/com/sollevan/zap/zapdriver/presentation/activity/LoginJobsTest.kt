package com.sollevan.zap.zapdriver.presentation.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.presentation.login.login.isForceUpdate
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** Sign-in jobs from the launcher: LoginActivity, its screens and view models, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val backend: BackendStub = startBackend()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val rule = createEmptyComposeRule()

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Globals of the app outlive a test (one process); closing the activities cancels their coroutines, so no DataStore write is left waiting on them. */
    @After
    fun stop() {
        scenarios.forEach { it.close() }
        backend.stop()
        isForceUpdate.value = false
        tokenValue.value = ""
    }

    private fun launch(): ActivityScenario<LoginActivity> =
        ActivityScenario.launch(LoginActivity::class.java).also { scenarios += it }

    private fun waitText(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitLog(line: String) = rule.waitUntil(15_000) { synchronized(backend.state.log) { line in backend.state.log } }

    private fun started(cls: Class<*>): Boolean =
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == cls.name }

    private fun token(): String? = runBlocking { dataStore.getAccessToken(app).first() }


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
        started(LoginActivity::class.java)
        scenario.onActivity { ViewModelProvider(it)[DispatchViewModel::class.java].myStatusInBroadcast() }
    }

    @Test
    fun expiredTokenIsRefreshedOn401() {
        signIn(backend)
        val old = token()
        synchronized(backend.state) { backend.state.expireTokens() }
        callWithExpiredToken()
        waitLog("POST /identity/connect/token -> 200")
        rule.waitUntil(15_000) { token() != old && token() != null }
        waitLog("GET /app/api/v1/Driver/MyStatusInBroadcast -> 200")
    }

    @Test
    fun failedRefreshLogsOutToLogin() {
        signIn(backend)
        synchronized(backend.state) { backend.state.refreshTokens.clear(); backend.state.expireTokens() }
        callWithExpiredToken()
        waitLog("POST /identity/connect/token -> 400")
        rule.waitUntil(15_000) { started(LoginActivity::class.java) }
        assertNull(token())
    }
}
