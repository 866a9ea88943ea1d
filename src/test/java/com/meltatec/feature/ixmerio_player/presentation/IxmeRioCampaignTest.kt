/*
 * Builds IxmeRioActivity with and without a campaign key in its ck extra. With a key, the screen
 * must start the SDK's IxmeRioPlayerActivity, whose web URL carries the key as its ck query
 * parameter. It must also set the SDK's handler to IxmeRioCampaignHandler and finish. Without a
 * key, it finishes during setup and starts nothing. EmptyLifecycleCallbacks lets the first test
 * hook only activity creation.
 */
package com.meltatec.feature.ixmerio_player.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ixmerio.presentation.IxmeRioCampaignHandler
import backend.BackendStore
import backend.long
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A campaign opened from the app (the manifest's IxmeRioActivity with a campaign key, injected by the program's graph): the SDK's player opens on that campaign with the app's handler, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class IxmeRioCampaignTest {
    @Test
    fun aCampaignKeyOpensTheSdkPlayerOnItWithTheAppsHandler() {
        // The SDK's access key is the vendor's (strings.xml leaves it empty): the test gives one before the screen asks it to play.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : EmptyLifecycleCallbacks() {
            // Runs for every activity created after registration, including this screen when its
            // onCreate calls super.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = IxmeRio.setAccessKey("test-access-key")
        })
        // The campaign key is the first market's sno as a string.
        val key = store.markets.first().long("sno").toString()
        val screen = Robolectric.buildActivity(IxmeRioActivity::class.java, intent().putExtra("ck", key)).setup().get()
        // nextStartedActivity removes the intent it returns, so it is read only once, inside
        // settle.
        val next = settle(60) { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no player screen opened")
        assertEquals(IxmeRioPlayerActivity::class.java.name, next.component?.className)
        assertEquals(key, Uri.parse(next.getStringExtra("extra_web_url")).getQueryParameter("ck"))
        // IxmeRio.handler is SDK-wide state, so this sees whatever handler the screen set.
        assertTrue(IxmeRio.handler is IxmeRioCampaignHandler)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutACampaignKeyNothingOpens() {
        val screen = Robolectric.buildActivity(IxmeRioActivity::class.java, intent()).setup().get()
        // No settle is needed: the screen must already be finishing when setup returns.
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * An explicit component with no extras; the first test adds the ck extra itself.
     */
    private fun intent() = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmeRioActivity::class.java.name)

    /**
     * Open, with empty bodies, so an object can override only the callback it needs.
     */
    private open class EmptyLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
