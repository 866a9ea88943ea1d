/*
 * Opens MarketInfoActivity through the MARKET_INFO action, passing the last backend market's sno.
 * It waits for the "추천 스타일" entry, clicks it through the Compose semantics tree, then waits for
 * that market's style tags to appear. The backend store is filled once for the class.
 */
package com.garlatec.android.ui.activity.marketinfo

import android.content.Intent
import backend.BackendStore
import backend.long
import backend.strings
import com.garlatec.android.clickText
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shop information (MARKET_INFO, what the market page's info button sends), opened by its manifest action with a backend market: its information entries open to show that market's tags. */
@RunWith(RobolectricTestRunner::class)
class MarketInfoTest {
    @Test
    fun theScreenShowsTheMarketsInformation() {
        val app = RuntimeEnvironment.getApplication()
        val market = store.markets.last()
        val intent = Intent("com.meltatec.intent.action.MARKET_INFO").setPackage(app.packageName).putExtra("market_sno", market.long("sno"))
        assertEquals(MarketInfoActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(MarketInfoActivity::class.java, intent).setup().get()
        // settle gives null until the entry's text shows, so assertNotNull fails if it never
        // appears.
        assertNotNull(settle { "추천 스타일" in texts(screen.window.decorView) })
        // The click goes through the unmerged root of the Compose host found under the decor view,
        // so the entry's own text node can take it.
        clickText(find(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, "추천 스타일")
        // The tags must show as one joined text: tags a and b appear as "a, b".
        val styles = market.strings("style_tags").joinToString(", ")
        assertNotNull(settle { styles in texts(screen.window.decorView) })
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
