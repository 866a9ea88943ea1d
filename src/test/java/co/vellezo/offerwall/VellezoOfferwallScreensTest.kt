package co.vellezo.offerwall

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import backend.BackendStore
import backend.str
import co.vellezo.offerwall.base.ui.R
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The offerwall's screens past its list, each opened the way the app opens the offerwall (its VellezoOfferwallActivity
 * on the program's own application and graph) against the backend stand-in: a video ad's detail screen showing the ad,
 * its help button opening the offerwall's web screen on the support page; the app's tab and tag extras; the list restored
 * in a new process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.garlatec.android.AblyApplication::class)
class VellezoOfferwallScreensTest {
    @Test
    fun aVideoAdsDetailShowsTheAdAndItsHelpButtonOpensTheSupportPage() {
        val detail = openVideoAd(1002, "co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity")
        val name = store.marketsBySno[1002]!!.str("name")!!
        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.any { it.startsWith("$name 둘러보고") })

        detail.findViewById<View>(R.id.ao_toolbar_support)!!.performClick()
        settle()
        val web = launch(shadowOf(detail).nextStartedActivity, "co.vellezo.offerwall.base.ui.web.WebActivity")
        val url = shadowOf(findWebView(web.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.startsWith(System.getProperty("vellezo.server.url")!!.trimEnd('/') + "/support"))
    }

    @Test
    fun theAppsTabAndTagOpenTheListOnThem() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        signIn(app)
        Robolectric.buildActivity(VellezoOfferwallActivity::class.java, Intent().putExtra("tabSlug", "all").putExtra("tagSlug", "shopping")).setup()
        settle()
        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val next = shadowOf(show).nextStartedActivity
        assertEquals("all", next.getStringExtra("tabSlug"))
        assertEquals("shopping", next.getStringExtra("tagSlug"))
        val list = launch(next, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        val shown = texts(list.findViewById<View>(R.id.ao_ads)!!)
        assertTrue(shown.toString(), store.markets.any { "${it.str("name")} 둘러보기" in shown })
    }

    /** The list saved and killed in a new process while its tabs were still loading, then restored: it loads them. */
    @Test
    fun aListRestoredWhileItsTabsLoadedLoadsThem() {
        val intent = shadowOf(openShow()).nextStartedActivity
        val type = type("co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        val saved = Bundle().also { Robolectric.buildActivity(type, intent).setup().pause().stop().saveInstanceState(it).destroy() }
        val list = Robolectric.buildActivity(type, intent).setup(saved).get()
        settle()
        assertEquals("전체", list.findViewById<TabLayout>(R.id.ao_list_tab)!!.getTabAt(0)?.text)
    }

    /** The app's offerwall screen, signed in: the offerwall's show screen that it opened. */
    private fun openShow(): Activity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        signIn(app)
        Robolectric.buildActivity(VellezoOfferwallActivity::class.java, Intent()).setup()
        settle()
        return launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
    }

    /** The app's offerwall screen, its list on Wi-Fi, and a tap on the video ad of market [sno]: the detail screen opened. */
    private fun openVideoAd(sno: Long, expected: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val list = launch(shadowOf(openShow()).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        network(app, NetworkCapabilities.TRANSPORT_WIFI)
        click(list, store.marketsBySno[sno]!!.str("name") + " 둘러보기")
        return launch(shadowOf(list).nextStartedActivity, expected)
    }

    companion object {
        lateinit var store: BackendStore

        /** The backend stand-in runs before the application is created, so the app's graph and the SDK read its URL. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
