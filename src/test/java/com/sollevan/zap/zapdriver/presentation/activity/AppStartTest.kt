package com.sollevan.zap.zapdriver.presentation.activity

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import android.graphics.Bitmap
import com.sollevan.zap.zapdriver.support.signOut
import com.sollevan.zap.zapdriver.support.startBackend
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub

/**
 * The start: the launcher activity under Robolectric, with the backend stand-in. With no stored
 * token the splash passes on to the mobile-number entry screen. Also the README's start command:
 * it writes a screenshot of that screen to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val backend: BackendStub = startBackend()

    @get:Rule
    val rule = createAndroidComposeRule<LoginActivity>()

    @After
    fun stop() = backend.stop()

    @Test
    fun launcherReachesMobileNumberEntry() {
        signOut()
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("لطفا شماره تلفن همراه خود را وارد کنید").fetchSemanticsNodes().isNotEmpty()
        }
        val file = File("target/screenshots/start.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
