/*
 * Binds a widget of ObtaTroWidgetReceiver in the shadow AppWidgetManager and starts the main
 * screen so the widget gets updated from the backend. The test then finds the drawn benefit text
 * and clicks the nearest ancestor that has a click listener. That click must start
 * WidgetSplashActivity. That activity, built from the same intent, must start an ACTION_VIEW for
 * the coupons link, which the manifest routes to DeepLinkActivity.
 */
package com.garlatec.android.widget.action.center

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.views
import com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tap on the placed benefit widget: the widget's own click opens the widget entry, which opens the benefit's link. */
@RunWith(RobolectricTestRunner::class)
class BenefitWidgetTapTest {
    @Test
    fun aTapOnTheBenefitOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        // The same id 7 is used below to fetch the widget's drawn views.
        shadowOf(manager).addBoundWidget(7, AppWidgetProviderInfo().apply { provider = ComponentName(app, ObtaTroWidgetReceiver::class.java) })
        startMainScreen()

        // The start updates the widget with the backend's benefit; the tap lands on its text.
        val title = settle(60) {
            // Allows up to 60 rounds; the ?. chain yields null until a text with the benefit
            // prefix is drawn, which keeps settle waiting.
            shadowOf(manager).getViewFor(7)?.let { views(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text.startsWith("받을 수 있는 쿠폰") }
        } ?: throw AssertionError("the widget drew no benefit")
        // The listener sits on a containing view rather than on the text; walking up the parents
        // finds the first view with one, and first throws if none has a listener.
        generateSequence(title as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The tap starts its activity through the application, so the start is read from the app's
        // shadow.
        val tap = settle { shadowOf(app).nextStartedActivity } ?: throw AssertionError("the tap opened nothing")
        assertEquals(WidgetSplashActivity::class.java.name, tap.component?.className)

        // Building the entry activity from the tapped intent continues the path a real tap would
        // take.
        val entry = Robolectric.buildActivity(WidgetSplashActivity::class.java, tap).setup().get()
        val opened = settle { shadowOf(entry).nextStartedActivity } ?: throw AssertionError("the widget entry opened nothing")
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("shopapp://coupons", opened.dataString)
        // Resolved against the manifest with flags 0: the link must reach the app's own link
        // activity.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
    }

    companion object {
        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The returned store is not kept; the test needs only a running backend.
            startBackend()
        }
    }
}
