/*
 * Both tests build a React host screen straight from an intent and read the launch options its
 * ReactActivityDelegate holds. The modal test closes its screen by emitting on ReactNativeBridge's
 * shared event flow. The PiP test first builds a bridge over a recording context, so
 * recordBridgeEvents must run before the screen starts. The backend starts once for the whole
 * class.
 */
package com.garlatec.android.ui.activity.main

import android.content.Intent
import android.os.Bundle
import app.flow2.ContextHolder
import app.intent.action.PageRoute
import app.navigation.NavigationRequest
import app.navigation2.screenRoute
import app.registry.ActivityRegistry
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.garlatec.android.react.ReactNativeBridge
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.CoroutineContext

/**
 * The React Native host's variants, opened by their manifest entries (nothing in the program starts
 * them): the modal screen hosts the component and screen a screen route names and closes when its
 * JS instance asks; the PiP screen (REACT_PIP) registers itself and, dismissed, tells JS and ends.
 */
@RunWith(RobolectricTestRunner::class)
class ReactVariantsJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Records what the app sends to JS through its bridge module. */
    private val sent = mutableListOf<Pair<String, Map<String, Any?>>>()

    /**
     * Builds a ReactNativeBridge over a context whose emitDeviceEvent appends every event to sent.
     * A ReadableMap payload becomes a plain map; any other payload becomes an empty map. The
     * bridge itself is not kept: the PiP test only asserts that its events reached this context.
     */
    private fun recordBridgeEvents() {
        val context = object : ReactApplicationContext(app) {
            override fun emitDeviceEvent(eventName: String, data: Any?) {
                sent += eventName to ((data as? ReadableMap)?.toHashMap() ?: emptyMap())
            }
        }
        ReactNativeBridge(context, object : ContextHolder {
            override val primaryContext: CoroutineContext = Dispatchers.Main
            override val dispatchContext: CoroutineContext = Dispatchers.Main
            override val errorContext: CoroutineContext = Dispatchers.Main
            // Rethrowing makes a failure in the bridge's coroutine work surface in the test rather
            // than being swallowed.
            override fun handleError(throwable: Throwable) = throw throwable
        })
    }

    /**
     * getLaunchOptions is reached by reflection and made accessible, so the test can read the
     * Bundle the delegate hands to the React root.
     */
    private fun launchOptions(delegate: ReactActivityDelegate): Bundle =
        ReactActivityDelegate::class.java.getDeclaredMethod("getLaunchOptions").let {
            it.isAccessible = true
            it.invoke(delegate) as Bundle
        }

    @Test
    fun theModalScreenHostsTheRoutedComponentAndClosesOnRequest() {
        // The intent is pinned to the modal class, so no manifest lookup takes part. Worked case:
        // route MarketHome with market_sno 7 and params "7" should give the launch options screen
        // "MarketHome", params "7" and extras market_sno 7.
        val intent = NavigationRequest.screenRoute(PageRoute.MarketHome, mapOf("market_sno" to 7L), "7").toIntent(app)
            .setClassName(app, AblyReactModalActivity::class.java.name)
        val screen = Robolectric.buildActivity(AblyReactModalActivity::class.java, intent).setup().get()
        // Injected through ReactModalActivityInjector.
        assertNotNull(screen.performanceProvider)
        assertTrue(screen.effectHandlerMap.isNotEmpty())
        assertEquals("App", screen.reactActivityDelegate.getMainComponentName())
        val options = launchOptions(screen.reactActivityDelegate)
        assertEquals("MarketHome", options.getString("screen"))
        assertEquals("7", options.getString("params"))
        // The extra is compared as a Number converted to Long, so the test does not depend on the
        // exact numeric type stored in the bundle.
        assertEquals(7L, (options.getBundle("extras")!!.get("market_sno") as Number).toLong())

        // CLOSE_INSTANCE carrying this screen's instanceId is the request that should end the
        // modal. runBlocking waits until the emit returns. takeIf turns a false isFinishing into
        // null, so settle keeps polling until it is true.
        runBlocking {
            ReactNativeBridge._event.emit(ReactNativeBridge.EventType.CLOSE_INSTANCE to mapOf("instanceId" to options.getString("instanceId")))
        }
        assertNotNull(settle { screen.isFinishing.takeIf { it } })
    }

    @Test
    fun thePipScreenTellsJsItWasDismissedAndEnds() {
        // Must come before the screen starts so that its pipModeChanged event lands in sent.
        recordBridgeEvents()
        val intent = Intent("com.meltatec.intent.action.REACT_PIP").setPackage(app.packageName).putExtra("component", "Player")
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(AblyReactPipActivity::class.java.name, resolved?.activityInfo?.name)
        val screen = Robolectric.buildActivity(AblyReactPipActivity::class.java, intent).setup().get()
        assertNotNull(screen.performanceProvider)
        // The registry holds references, so the check compares each referent with the live screen
        // by identity.
        assertTrue(ActivityRegistry.activities.any { it.get() === screen })
        val instanceId = launchOptions(screen.reactActivityDelegate).getString("instanceId")

        // isFinishing is checked without settle, so dismissing must end the screen at once. The
        // last pipModeChanged event must carry the same instanceId, with isInPip false and
        // dismissed true.
        screen.dismissPip()
        assertTrue(screen.isFinishing)
        val event = sent.last { it.first == "pipModeChanged" }.second
        assertEquals(mapOf("instanceId" to instanceId, "isInPip" to false, "dismissed" to true), event)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
