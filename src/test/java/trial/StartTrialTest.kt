package trial
import android.os.Looper
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
@RunWith(RobolectricTestRunner::class)
class StartTrialTest {
    @Test fun start() {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        println("ACTIVITY OK " + c.get())
    }
}
