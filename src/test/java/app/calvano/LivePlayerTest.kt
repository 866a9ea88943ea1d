package app.calvano

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import backend.BackendStore
import backend.long
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity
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

/** The live player: the manifest's CalvaNoPlayerActivity, injected by the program's graph, with a campaign of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
    @Test
    fun aCampaignOpensThePlayerOnItsKeyAndTheScreenCloses() {
        val sno = store.markets.first().long("sno")
        // The player SDK's access key is the vendor's (strings.xml leaves it empty): the test gives one
        // once the graph has set up the SDK, before the screen asks it to play.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : EmptyLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = IxmeRio.setAccessKey("test-access-key")
        })
        val player = Robolectric.buildActivity(CalvaNoPlayerActivity::class.java, playerIntent().putExtra("campaign_sno", sno).putExtra("from", "HOME")).setup().get()
        val next = settle { shadowOf(player).nextStartedActivity } ?: throw AssertionError("the live player opened no player screen")

        assertEquals(IxmeRioPlayerActivity::class.java.name, next.component?.className)
        // The player screen loads the campaign that the backend gave for this sno.
        val url = Uri.parse(next.getStringExtra("extra_web_url"))
        assertEquals(sno.toString(), url.getQueryParameter("ck"))
        // The player's callbacks (coupons, links, close) go to this campaign's handler; the share link is the campaign's.
        assertTrue(IxmeRio.handler is CalvaNoHandler)
        assertTrue(IxmeRio.getShareSchemeUrl().orEmpty().endsWith("/ralnenia-live/$sno"))
        assertTrue(player.isFinishing)
    }

    @Test
    fun withoutACampaignOrWithAnUnknownOneNoPlayerOpens() {
        val bare = Robolectric.buildActivity(CalvaNoPlayerActivity::class.java, playerIntent()).setup().get()
        assertTrue(bare.isFinishing)
        assertNull(shadowOf(bare).nextStartedActivity)

        // The backend answers 404: the error is logged and the screen closes.
        val unknown = Robolectric.buildActivity(CalvaNoPlayerActivity::class.java, playerIntent().putExtra("campaign_sno", 987654321L)).setup().get()
        settle { if (unknown.isFinishing) Intent() else null }
        assertTrue(unknown.isFinishing)
        assertNull(shadowOf(unknown).nextStartedActivity)
    }

    private open class EmptyLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun playerIntent() = Intent().setClassName(RuntimeEnvironment.getApplication(), CalvaNoPlayerActivity::class.java.name)

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
