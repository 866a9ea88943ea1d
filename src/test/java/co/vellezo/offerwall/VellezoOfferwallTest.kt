package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.BackendStore
import backend.int
import backend.long
import backend.str
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoOfferwallTest {
    @Test
    fun showOfferwallOpensTheListWithTheBackendsTabsAndAds() {
        val store = BackendStore.load()
        val app = startSdk(store)

        Vellezo.showOfferwall()

        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val list = launch(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        val tabs = list.findViewById<TabLayout>(co.vellezo.offerwall.base.ui.R.id.ao_list_tab)!!
        assertEquals("전체", tabs.getTabAt(0)!!.text)
        val texts = texts(list.findViewById<View>(co.vellezo.offerwall.base.ui.R.id.ao_ads)!!)
        // Each ad of the list is a market of the backend's data ("<market> 둘러보기").
        assertTrue(texts.toString(), store.markets.any { "${it.str("name")} 둘러보기" in texts })
    }

    @Test
    fun showOfferwallWithAnAdIdOpensThatAdsDetail() {
        val store = BackendStore.load()
        val app = startSdk(store)
        val market = store.markets[1]

        Vellezo.showOfferwall(market.int("sno"), true)

        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val list = launch(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        val detail = launch(shadowOf(list).nextStartedActivity, "co.vellezo.offerwall.base.ui.detail.DetailActivity")
        val texts = texts(detail.window.decorView)
        assertTrue(texts.toString(), texts.any { it.startsWith("${market.str("name")} 둘러보고") })
    }

    @Test
    fun participateJoinsTheAdAndOpensItsLanding() {
        val store = BackendStore.load()
        val app = startSdk(store)
        val market = store.markets[2]

        Vellezo.participate(market.int("sno"))

        val participate = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.participate.ParticipateActivity")
        // The landing URL comes from the backend's answer to the participation.
        val landing = shadowOf(participate).nextStartedActivity.data!!
        assertEquals("shopapp://markets/${market.long("sno")}", landing.buildUpon().clearQuery().build().toString())
    }

    /** Starts the backend stand-in on [store] and the SDK as the app does, signed in as user 1. */
    private fun startSdk(store: BackendStore): Application {
        BackendServer(store).start(0)
        val app = RuntimeEnvironment.getApplication()
        Vellezo.initialize(app, "test-app")
        Vellezo.setUid("1")
        return app
    }

    private fun launch(intent: Intent, expected: String): Activity {
        assertEquals(expected, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(expected) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The screens load from the backend stand-in on background threads.
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
