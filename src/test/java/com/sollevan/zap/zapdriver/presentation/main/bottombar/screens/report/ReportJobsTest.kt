package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    private val backend: BackendStub = startBackend()

    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        backend.stop()
    }

    private fun shown(text: String, timeout: Long = 15_000) =
        rule.waitUntil(timeout) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openReportTab() {
        signOut()
        signIn(backend)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        shown("گزارشات")
        rule.onNodeWithText("گزارشات").performClick()
        shown("لیست کل مرسولات")
    }

    @Test
    fun explore() {
        openReportTab()
        Thread.sleep(3000)
        rule.waitForIdle()
        println("LOG: " + backend.state.log.toString().take(3000))
        rule.onAllNodesWithText("مرسوله", substring = true).fetchSemanticsNodes().forEach { println("NODE " + it.config) }
    }
}
