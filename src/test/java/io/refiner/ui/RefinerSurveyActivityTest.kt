/*
 * Builds RefinerSurveyActivity with a form id as its component data and runs it to resumed, then
 * checks that its single fragment's dialog is showing. It then destroys the activity and checks
 * that the close callback received that id.
 */
package io.refiner.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.refiner.Refiner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The survey SDK's screen opens on the app's start (ZapApp initialises Refiner) and reports its close. */
@RunWith(RobolectricTestRunner::class)
class RefinerSurveyActivityTest {
    @Test
    fun opensTheSurveySheetAndReportsTheFormOnClose() {
        var closed: String? = null
        Refiner.onCloseCallback = { closed = it }
        val intent = Intent(ApplicationProvider.getApplicationContext(), RefinerSurveyActivity::class.java)
            .putExtra(RefinerSurveyFragment.COMPONENT_DATA, """{"uuid":"form-1"}""")
        val controller = Robolectric.buildActivity(RefinerSurveyActivity::class.java, intent).setup()
        // Idles the main looper so work posted during setup, such as fragment transactions, has
        // run before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = controller.get().supportFragmentManager.fragments.single() as RefinerSurveyFragment
        assertTrue(sheet.dialog!!.isShowing)

        controller.pause().stop().destroy()
        assertEquals("form-1", closed)
    }
}
