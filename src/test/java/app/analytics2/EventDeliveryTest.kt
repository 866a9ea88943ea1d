package app.analytics2

import androidx.test.platform.app.InstrumentationRegistry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.todayPage
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The app's own event log: what the start's screens log is posted to the backend's log/events when a screen pauses. */
@RunWith(RobolectricTestRunner::class)
class EventDeliveryTest {
    @Test
    fun theStartsEventsArePostedToTheLogServer() {
        val main = startMainScreen()
        // The today page is up (its screen event logged) before the screen leaves.
        todayPage(main)
        settle(20) { null }
        // Leaving the screen flushes the stored events; each one the server took is written to the Appium log. On a
        // loaded machine the today page's screen event can reach the store after a flush: the next pause sends it.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(main)
        val sent = settle {
            ShadowLog.getLogsForTag("AppiumLogger").map { it.msg }.takeIf { logs -> logs.any { "screen=TODAY" in it } }
                ?: null.also { instrumentation.callActivityOnResume(main); instrumentation.callActivityOnPause(main) }
        } ?: ShadowLog.getLogsForTag("AppiumLogger").map { it.msg }
        assertTrue("no event reached the log server", sent.isNotEmpty())
        // The app's opening and the home tab's first page (today) are among them.
        assertTrue(sent.toString(), sent.any { "event=OPEN_APP" in it })
        assertTrue(sent.toString(), sent.any { "screen=TODAY" in it })
        // The ranking page beside it is off screen: it neither logs its view nor names the events.
        assertTrue(sent.toString(), sent.none { "GOODS_RANKING" in it })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
