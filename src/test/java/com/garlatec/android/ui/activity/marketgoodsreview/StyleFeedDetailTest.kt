package com.garlatec.android.ui.activity.marketgoodsreview

import android.content.Intent
import backend.BackendStore
import backend.long
import backend.str
import backend.strings
import com.garlatec.android.draw
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A market's style feed from a review on (MARKET_STYLE_FEED_DETAIL: nothing in the program opens it, so its manifest
 * action does): the market's name on top and the members' photo reviews of the market's goods under it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleFeedDetailTest {
    @Test
    fun theFeedShowsTheMarketsStyleReviews() {
        lookUpNioBufferClasses() // the reviews' images are decoded on workers
        val app = RuntimeEnvironment.getApplication()
        val market = store.markets.first()
        val intent = Intent("com.meltatec.intent.action.MARKET_STYLE_FEED_DETAIL").setPackage(app.packageName)
            .putExtra("market_sno", market.long("sno")).putExtra("title", market.str("name"))
        assertEquals(StyleFeedDetailActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val styles = store.reviews.filter { r ->
            r.strings("images").isNotEmpty() && store.goodsBySno[r.long("goods_sno")]?.long("market_sno") == market.long("sno")
        }.map { it.str("contents")!! }
        stopEndlessAnimations() // the pull-to-refresh indicator spins while the first page loads
        val screen = Robolectric.buildActivity(StyleFeedDetailActivity::class.java, intent).setup().get()
        assertNotNull(settle { draw(screen.window.decorView); texts(screen.window.decorView).containsAll(styles + market.str("name")!!) })
    }

    @After
    fun restore() = restoreRecomposers()

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
