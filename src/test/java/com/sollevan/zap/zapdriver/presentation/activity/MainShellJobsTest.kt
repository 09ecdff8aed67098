/*
 * Checks MainActivity's shell: the start tab and tab change after signIn, restoring cached total
 * info offline, the countdown fed by EventBus locations with its GPS-off dialog, and the two-press
 * back exit. Location permissions are granted before each test, and stop() closes the scenarios,
 * lets DataStore writes finish and then stops the backend. Routes are read from the global
 * currentDestinationBack, and waits use rule.waitUntil with a 10-second limit rather than the
 * compose clock.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.domain.model.Fleet
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.presentation.main.main.currentDestinationBack
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.onDataStore
import com.sollevan.zap.zapdriver.support.settleDataStore
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** MainActivity's shell: the tabs after a login, its start-up restore, the countdown and back press. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    private val backend: BackendStub = startBackend()
    private val app = ApplicationProvider.getApplicationContext<ZapApp>()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Granted before each launch so MainActivity reaches its tabs, not the permission screen.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun stop() {
        scenarios.forEach { it.close() }
        settleDataStore()
        backend.stop()
    }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun afterLoginOpensOnGoodsAndReportTabCanBeChosen() {
        signIn(backend)
        launch()
        waitForText("گزارشات")
        // The goods route is current once the tabs show after a login.
        assertEquals("goods", currentDestinationBack?.route)
        rule.onNodeWithText("گزارشات").performClick()
        rule.waitUntil(10_000) { currentDestinationBack?.route == "report" }
    }

    @Test
    fun cachedTotalInfoIsRestoredAtStart() {
        signOut()
        onDataStore {
            dataStore.storeDataTotalInfo(app, TotalInfoNewApiModel(fleet = Fleet(driverName = "cached")))
        }
        // Offline start: a refused token refresh would wipe the cache and go to login, maybe before it is read.
        backend.stop()
        launch()
        // convertGsonToTotalData is global, so the wait reads the restored value directly.
        idleUntil("cached total info") { convertGsonToTotalData.value.fleet?.driverName == "cached" }
    }

    @Test
    fun countdownCopiesFixLowersTimerAndGpsOffShowsDialog() {
        signOut()
        // Sets one pickup timer at 100 and clears the dialog flag, so a true later comes from this
        // test.
        pickupTimerList = arrayListOf(100)
        infoDialogGPS.value = false
        launch()
        EventBus.getDefault().post(Location("gps").apply { latitude = 35.7; longitude = 51.4 })
        // A tick must lower the timer below 100 and copy the posted latitude, 35.7, into
        // Constants.lat.
        idleUntil("a tick") { pickupTimerList[0] < 100 && Constants.lat == 35.7 }
        shadowOf(LocationUtil.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Runs main-looper work due within the next 10 seconds, enough for the check that sees GPS
        // off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(infoDialogGPS.value)
    }

    @Test
    fun backTwiceOnGoodsExits() {
        signIn(backend)
        val scenario = launch()
        waitForText("مرسولات")
        // The first press only arms the exit; the second, at the same moment, finishes the
        // activity.
        scenario.onActivity { it.onBackPressed(); assertFalse(it.isFinishing) }
        scenario.onActivity { it.onBackPressed(); assertTrue(it.isFinishing) }
    }

    @Test
    fun backAfterTwoSecondsOrOffGoodsDoesNotExit() {
        signIn(backend)
        val scenario = launch()
        waitForText("گزارشات")
        scenario.onActivity { it.onBackPressed() }
        // 2100 ms passes the two-second window, so the next press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        scenario.onActivity { it.onBackPressed(); assertFalse(it.isFinishing) }
        rule.onNodeWithText("گزارشات").performClick()
        rule.waitUntil(10_000) { currentDestinationBack?.route == "report" }
        // Back on the report tab returns to goods instead of finishing.
        scenario.onActivity { it.onBackPressed(); assertFalse(it.isFinishing) }
        rule.waitUntil(10_000) { currentDestinationBack?.route == "goods" }
    }
}
