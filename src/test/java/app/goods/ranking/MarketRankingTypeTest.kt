/*
 * Opens the main screen, swipes the home tab to the "마켓" page and takes the market type of the
 * backend's last market as the type under test. It first waits for the RankingMarketTabFragment
 * view to show that type's tab and at least one market of another type, which proves the list
 * starts unfiltered. It then taps the type's text and waits until the same page view shows only
 * markets of that type, and all of them.
 */
package app.goods.ranking

import backend.BackendStore
import backend.str
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.showHomePage
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The market ranking's type tabs: tapping a market type ranks only the markets of that type. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MarketRankingTypeTest {
    @Test
    fun aTypeTabRanksOnlyItsMarkets() {
        val main = startMainScreen()
        settle { null }
        showHomePage(main) { it == "마켓" }
        val markets = store.markets.map { it.str("name")!! }.toSet()
        // Since the type comes from the last market, ofType always holds at least that market's
        // name.
        val type = store.markets.last().getAsJsonObject("market_type").str("name")!!
        val ofType = store.markets.filter { it.getAsJsonObject("market_type").str("name") == type }.map { it.str("name")!! }.toSet()
        val page = settle(80) {
            draw(main.window.decorView)
            // If every backend market shared one type, no market outside ofType could show and
            // this wait would fail.
            fragments(main.supportFragmentManager).firstOrNull { it is RankingMarketTabFragment }?.view
                ?.takeIf { v -> type in texts(v) && texts(v).any { it in markets && it !in ofType } }
        } ?: throw AssertionError("the market page shows no market types, or no markets of other types under \"전체\"")

        clickText(roots(page).first { type in texts(it) }, type)
        val shown = settle(80) {
            draw(main.window.decorView)
            // isNotEmpty stops an empty list, seen mid-reload, from passing the all check, which
            // holds trivially on an empty set.
            texts(page).filter { it in markets }.toSet().takeIf { it.isNotEmpty() && it.all { name -> name in ofType } }
        } ?: throw AssertionError("after tapping $type the list still shows: " + texts(page).filter { it in markets })
        assertEquals(ofType, shown)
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
