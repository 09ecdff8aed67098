/*
 * Drives LocationService under Robolectric. startIntent signs in an online courier and launches
 * MainActivity until it starts the service. runService builds and starts the service from that
 * intent, and the location helper feeds positions through the shadow LocationManager. Tests then
 * check what the backend received or how the service stopped itself. Backend state is shared with
 * the server thread, so every read and write goes through synchronized(backend.state).
 */
package com.sollevan.zap.zapdriver.data.location.location_service

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.infoFakeGPS
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.locationLive
import com.sollevan.zap.zapdriver.support.PHONE
import com.sollevan.zap.zapdriver.support.idleUntil
import com.sollevan.zap.zapdriver.support.settleDataStore
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.startBackend
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import stub.backend.ONLINE

/**
 * B1/E4/B5: MainActivity starts LocationService ("actionStart"); the service runs on the app's Hilt
 * graph and takes its fixes from Robolectric's LocationManager (no Play services here).
 */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    /**
     * Created with each test instance, so every test gets a fresh backend.
     */
    private val backend: BackendStub = startBackend()

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private var scenario: ActivityScenario<MainActivity>? = null
    /**
     * Base for location timestamps. Each simulated position moves it 600 000 ms on.
     */
    private var fixTime = System.currentTimeMillis()

    @After
    fun stop() {
        // infoFakeGPS is global and outlives this instance, so it is reset before the next test.
        infoFakeGPS.value = false
        scenario?.close()
        settleDataStore()
        backend.stop()
    }

    /** Signs in an online courier, opens MainActivity with location allowed; returns the intent it starts the service with. */
    private fun startIntent(): Intent {
        // The courier is marked online in the backend before sign-in, and the wait below also
        // needs isOnline to turn true.
        synchronized(backend.state) { backend.state.courier(PHONE).statusId = ONLINE }
        // a device always has an ANDROID_ID (the service sends it as imei); Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        signIn(backend)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        var intent: Intent? = null
        // Polls until the LocationService intent was started and isOnline is true.
        // nextStartedService removes each entry it returns, so the elvis keeps an intent found in
        // an earlier poll.
        idleUntil("tracking start") {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == LocationService::class.java.name }
            intent != null && isOnline.value
        }
        // The activity must start the service with ACTION_START, not another action.
        assertEquals(LocationService.ACTION_START, intent!!.action)
        return intent!!
    }

    /** The service as the system runs it; Robolectric lists no running services by itself. */
    private fun runService(intent: Intent): LocationService {
        // The service is listed as running, so code that asks ActivityManager for running services
        // finds it.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = intent.component }))
        // onCreate, then onStartCommand with startId 1. Idling the main looper runs whatever both
        // posted.
        return Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1).get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun fix(lat: Double, lng: Double, mock: Boolean = false) {
        // Each position is strictly later than the last. The first comes 600 000 ms after the base
        // and the second 1 200 000 ms after it. elapsedRealtimeNanos is the same time scaled by 1
        // 000 000.
        fixTime += 600_000
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = fixTime; elapsedRealtimeNanos = fixTime * 1_000_000; isMock = mock
        }
        // the service listens on the first enabled of network and GPS
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).forEach { manager.simulateLocation(it, location) }
        // 500 ms of looper time lets the listeners' posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun startedServiceSendsFixesInsideTheAreaUntilStopped() {
        val service = runService(startIntent())
        // The service went to the foreground with notification id 1.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        fix(48.85, 2.35) // outside the area: posted, not sent
        // Even the outside position reaches locationLive.
        assertEquals(48.85, locationLive.value!!.latitude, 0.0)
        Thread.sleep(500)
        fix(35.7, 51.4)
        idleUntil("location sent") { synchronized(backend.state) { backend.state.locationsOf(PHONE).isNotEmpty() } }
        val sent = synchronized(backend.state) { backend.state.locationsOf(PHONE) }
        // Exactly one location arrived, so the first one was never sent.
        assertEquals(1, sent.size)
        assertEquals(35.7, sent[0].get("latitude").asDouble, 0.0)
        assertEquals(51.4, sent[0].get("longitude").asDouble, 0.0)
        assertEquals("236", sent[0].get("appVersion").asString)
        // ACTION_STOP with startId 2 must make the service stop itself and leave the foreground.
        service.onStartCommand(Intent(app, LocationService::class.java).setAction(LocationService.ACTION_STOP), 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun fakeFixRaisesDialogAndIsSentAsFake() {
        runService(startIntent())
        // isMock = true marks this position as coming from a mock provider.
        fix(35.7, 51.4, mock = true)
        // Waits up to 10 000 ms for the dialog's text to be composed.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("لوکیشن جعلی").fetchSemanticsNodes().isNotEmpty() }
        idleUntil("location sent") { synchronized(backend.state) { backend.state.locationsOf(PHONE).isNotEmpty() } }
        // A mock position is sent with locationTypeId 15.
        assertEquals(15, synchronized(backend.state) { backend.state.locationsOf(PHONE)[0].get("locationTypeId").asInt })
    }

    @Test
    fun serviceStopsWithoutPermissionOrGps() {
        val intent = startIntent()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Permissions are withdrawn only after the activity started the service, so the service
        // must notice on its own start.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        assertTrue(shadowOf(runService(intent)).isStoppedBySelf)
        // Stopping for missing permission posts notification id 2, and stopping with GPS off posts
        // id 3.
        assertNotNull(notifications.getNotification(2))
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(LocationUtil.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        try {
            assertTrue(shadowOf(runService(intent)).isStoppedBySelf)
            assertNotNull(notifications.getNotification(3))
        } finally {
            shadowOf(LocationUtil.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
    }
}
