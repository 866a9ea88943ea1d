/*
 * Takes the router that the app's own DeepLinkActivity is given and calls handleAlert directly
 * with NavigationRequests, using a plain ComponentActivity as the host that starts the next
 * screen. open runs the suspend call to completion, drains the main looper, and returns the intent
 * the host started. screenOf resolves that intent through the manifest, and reactScreen digs the
 * React screen name out of the UNMANAGED extra. The tests cover React-hosted routes, a web page
 * route, a server-driven screen route, and an intent link whose named component must not be used.
 */
package com.garlatec.android.util

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import app.navigation.NavigationRequest
import com.garlatec.android.startBackend
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.main.AblyReactActivity
import com.garlatec.android.ui.activity.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's router (the effect handler DeepLinkActivity is given): which screen each route opens. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var router: DeeplinkManager
    private lateinit var host: ComponentActivity

    @Before
    fun takeTheProgramsRouter() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // A link activity with no link closes at once, after the graph has given it the router.
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW).setClassName(app, DeepLinkActivity::class.java.name)).create().get()
        // The cast fails the setup if the activity's provider is not a DeeplinkManager.
        router = entry.provider as DeeplinkManager
        // Started screens are read from this host's shadow, so each test sees only the starts the
        // router made on it.
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun open(action: String, extras: Map<String, Any?>? = null): Intent {
        // runBlocking waits for the suspend handler; idling the main looper then runs any start it
        // posted.
        runBlocking { router.handleAlert(host, NavigationRequest(action = action, extras = extras)) }
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("$action opened no screen")
    }

    /**
     * Returns null when no manifest entry matches the intent.
     */
    private fun screenOf(intent: Intent): String? = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    /** The React screen a route names: the first "screen" value of its UNMANAGED extras. */
    private fun reactScreen(intent: Intent): Any? {
        // UNMANAGED may arrive as a Bundle or as a Map; either way its screen value is read, and
        // any other type gives null.
        val screen = when (val unmanaged = intent.extras?.get("UNMANAGED")) {
            is Bundle -> unmanaged.get("screen")
            is Map<*, *> -> unmanaged["screen"]
            else -> null
        }
        // The screen value may be a list, an array or a single value; for a list whose first item
        // is Setting, the result is Setting.
        return when (screen) {
            is List<*> -> screen.firstOrNull()
            is Array<*> -> screen.firstOrNull()
            else -> screen
        }
    }

    @Test
    fun settingsOpensTheReactSettingsScreen() {
        val settings = open("com.meltatec.intent.action.SETTING")
        assertEquals(AblyReactActivity::class.java.name, screenOf(settings))
        assertEquals("App", settings.getStringExtra("component"))
        // On failure the message prints the intent's extras.
        assertEquals(settings.extras.toString(), "Setting", reactScreen(settings))

        // The React host opens on it (its JavaScript surface is a stand-in here).
        val screen = Robolectric.buildActivity(AblyReactActivity::class.java, settings.setClassName(app, AblyReactActivity::class.java.name)).setup().get()
        // The React host must stay open on the routed intent rather than finish at once.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun nativeRoutesOfTheShellGoWhereTheProgramSends() {
        assertEquals("AlarmSetting", reactScreen(open("com.meltatec.intent.action.ALARM_CONTROL")))
        assertEquals("Laboratory", reactScreen(open("com.meltatec.intent.action.LABORATORY")))
        assertEquals("AddressList", reactScreen(open("com.meltatec.intent.action.ADDRESS_LIST")))

        // The cart is a web page; the coupon goods list is a server-driven screen.
        val cart = open("com.meltatec.intent.action.CART", mapOf("ignored" to "x"))
        assertEquals(WebViewActivity::class.java.name, screenOf(cart))
        assertEquals(cart.extras.toString(), "cart?from=DEEPLINK", cart.getStringExtra("url"))
        val coupons = open("com.meltatec.intent.action.COUPON_GOODS_LIST", mapOf("coupon_sno" to "7"))
        // The server-driven screen is reached through the generic SCREEN action, with the route's
        // name in screen_name and the route's extra passed through as a string.
        assertEquals("com.meltatec.intent.action.SCREEN", coupons.action)
        assertEquals("COUPON_GOODS_LIST", coupons.getStringExtra("screen_name"))
        assertEquals("7", coupons.getStringExtra("coupon_sno"))
    }

    @Test
    fun anIntentLinkOpensByItsDataNotByAnotherAppsComponentItNames() {
        // The link names an activity of another package; the router must open it by the scheme,
        // host and path it carries instead.
        val link = "intent://goods/1234#Intent;scheme=ably;component=com.example.other/.PrivateActivity;end"
        runBlocking { router.handleAlert(host, NavigationRequest.create(link)) }
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(host).nextStartedActivity ?: throw AssertionError("the link opened no screen")
        // The intent scheme is replaced by the one named after the fragment, keeping host and
        // path.
        assertEquals("ably://goods/1234", opened.dataString)
        // No component is set, so the activity is chosen by resolving the data and not by the
        // link's component.
        assertNull(opened.component)
    }

    companion object {
        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The returned store is not kept; the tests need only a running backend.
            startBackend()
        }
    }
}
