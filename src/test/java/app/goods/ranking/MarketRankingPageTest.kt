package app.goods.ranking

import backend.BackendStore
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.settle
import com.garlatec.android.showHomePage
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The market ranking job from the start: the home tab's market page shows the market types and ranks the backend's markets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MarketRankingPageTest {
    @Test
    fun theHomeTabsMarketPageRanksTheBackendsMarkets() {
        val main = startMainScreen()
        settle { null }

        // The user swipes the home tab's pages to the market page.
        showHomePage(main) { it == "마켓" }
        val markets = store.markets.map { it.str("name")!! }.toSet()
        val types = store.markets.map { it.getAsJsonObject("market_type").str("name")!! }.toSet()
        var texts = emptyList<String>()
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val page = fragments(main.supportFragmentManager).firstOrNull { it is RankingMarketTabFragment }?.view ?: continue
            texts = texts(page)
            if (texts.count { it in markets } >= 2 && texts.any { it in types }) break
        }
        // Its tab row names the market types ("전체" first), and its list names the markets.
        assertTrue(texts.toString(), "전체" in texts && texts.any { it in types })
        assertTrue(texts.toString(), texts.count { it in markets } >= 2)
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
