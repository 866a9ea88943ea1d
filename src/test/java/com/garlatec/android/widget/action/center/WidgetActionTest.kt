/*
 * Runs the widget action center under Robolectric against a backend started once for the class. It
 * covers the splash screen that a widget tap opens and the broadcast receiver that widget actions
 * pass through. Before each test the app's androidx startup initializers are run. Each test then
 * drives the main looper with settle, so work posted back to the main thread can finish before the
 * asserts.
 */
package com.garlatec.android.widget.action.center

import android.content.Intent
import android.os.Looper
import com.garlatec.android.startBackend
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult

/**
 * A tap on a home-screen widget that carries no actions opens nothing (BenefitWidgetTapTest taps a placed widget, whose
 * link opens the linked screen).
 */
@RunWith(RobolectricTestRunner::class)
class WidgetActionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        // Sets up the startup provider under the app's authority so its registered initializers
        // run before each test, as they would when the process starts.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
    }

    /**
     * Twenty rounds of a 20 ms real sleep followed by 50 ms of looper time: about 400 ms of wall
     * time and 1 s of looper time in all. The sleep gives background threads time to post their
     * results before the looper runs them.
     */
    private fun settle() = repeat(20) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun tapWithoutActionsOpensNothing() {
        val splash = Robolectric.buildActivity(WidgetSplashActivity::class.java, Intent().setClassName(app, WidgetSplashActivity::class.java.name)).setup().get()
        settle()
        // The splash was started with an intent that carries no extras, so no next activity may be
        // recorded.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aWidgetBroadcastIsHeldOpenUntilItsActionIsDispatched() {
        val intent = Intent(app, WidgetActionReceiver::class.java)
        app.sendBroadcast(intent)
        settle()
        // single throws unless exactly one registered receiver is a WidgetActionReceiver, so a
        // missing or doubled registration fails here.
        val receiver = shadowOf(shadowOf(app).registeredReceivers.single { it.broadcastReceiver is WidgetActionReceiver }.broadcastReceiver)
        assertTrue(receiver.wentAsync())
        // wentAsync shows goAsync was called; a done future on the original pending result shows
        // it was finished after the action ran.
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(receiver.originalPendingResult).future.isDone)
    }

    companion object {
        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
