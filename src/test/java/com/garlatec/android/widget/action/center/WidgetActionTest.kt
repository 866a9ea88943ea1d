package com.garlatec.android.widget.action.center

import android.content.Intent
import android.os.Looper
import app.action.ActionGroup
import app.action.DeeplinkAction
import com.garlatec.android.startBackend
import com.garlatec.android.ui.activity.DeepLinkActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tap on a home-screen widget: its actions run in the app and its link opens the linked screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetActionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
    }

    private fun settle() = repeat(20) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun widgetTapOpensItsLinkThroughTheDeepLinkEntry() {
        val tap = Intent().setClassName(app, WidgetSplashActivity::class.java.name)
            .putExtra("widget_action_extra", ActionGroup(DeeplinkAction("ably://goods/1234")))

        val splash = Robolectric.buildActivity(WidgetSplashActivity::class.java, tap).setup().get()
        settle()

        val opened = shadowOf(splash).nextStartedActivity ?: throw AssertionError("the widget tap opened nothing")
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("ably://goods/1234", opened.dataString)
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
    }

    @Test
    fun tapWithoutActionsOpensNothing() {
        val splash = Robolectric.buildActivity(WidgetSplashActivity::class.java, Intent().setClassName(app, WidgetSplashActivity::class.java.name)).setup().get()
        settle()
        assertNull(shadowOf(splash).nextStartedActivity)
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
