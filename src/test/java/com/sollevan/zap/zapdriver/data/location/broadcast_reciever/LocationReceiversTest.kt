/*
 * Checks that both manifest receivers run. One takes the boot broadcast and the other an explicit
 * intent, and each logs one line under the same tag.
 */
package com.sollevan.zap.zapdriver.data.location.broadcast_reciever

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** E5/E6: the manifest's receivers take the boot broadcast and an explicit one; each only logs. */
@RunWith(RobolectricTestRunner::class)
class LocationReceiversTest {
    @Test
    fun manifestReceiversLogTheirLine() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        app.sendBroadcast(Intent(app, BroadcastReceiverNotification::class.java))
        // Broadcasts are delivered on the main looper, so it is drained before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Both receivers log under one tag, so exactly two matching lines mean each ran once.
        assertEquals(2, ShadowLog.getLogsForTag("BootCompletedReceiver").count { it.msg == "starting service..." })
    }
}
