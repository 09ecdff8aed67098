/*
 * Each test instance starts its own backend in a field initializer, so every test method gets a
 * new one. launchMain must run before shown, which polls the Compose semantics tree for up to 15
 * seconds. The After method closes the activity, lets DataStore writes settle, then stops the
 * backend.
 */
package com.sollevan.zap.zapdriver.support

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import org.junit.After
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** What the tabs' jobs tests share: a fresh stand-in, MainActivity launched signed in, and waits on texts. */
abstract class MainJobsTest {
    protected val backend: BackendStub = startBackend()
    protected val app: Application = RuntimeEnvironment.getApplication()

    @get:Rule
    val rule = createEmptyComposeRule()

    protected lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        // A test that fails before launchMain leaves scenario unset, so closing is skipped.
        if (::scenario.isInitialized) scenario.close()
        settleDataStore()
        backend.stop()
    }

    protected fun shown(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Signs the courier in afresh, allows location and launches MainActivity. */
    protected fun launchMain(phone: String, password: String) {
        // Clears tokens an earlier test left in the process-wide store before the new ones are
        // written.
        signOut()
        signIn(backend, phone, password)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }
}
