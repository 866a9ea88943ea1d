/*
 * Drives the home tab's "랭킹" page three ways against a backend started once for the class. The
 * first test checks that the GoodsRankingFragment lists at least two backend goods. The second
 * checks that tapping a category chip leaves only that category's goods. The third checks that
 * tapping "홈" again brings a scrolled ranking list back to offset zero. Each test finds the
 * fragment's view through the main screen's fragment manager and reads Compose semantics: texts,
 * scroll actions and axis ranges.
 */
package app.goods.ranking

import backend.BackendStore
import backend.long
import backend.str
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.clickText
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.showHomePage
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rankings job from the start: the home tab's ranking page lists the backend's goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RankingPageTest {
    @Test
    fun theHomeTabsRankingPageListsTheBackendsGoods() {
        val main = startMainScreen()
        settle { null }

        // The user swipes the home tab's pages to the ranking page.
        showHomePage(main) { "랭킹" in it }
        val names = store.goods.map { it.get("name").asString }.toSet()
        var texts = emptyList<String>()
        // At most ten rounds run; the loop stops once two goods names show, and the assert below
        // uses whatever texts the last round read.
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val ranking = fragments(main.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view
                ?: throw AssertionError("the ranking page shows no ranking screen")
            texts = texts(ranking)
            if (texts.count { it in names } >= 2) break
        }
        val shown = texts.filter { it in names }
        assertTrue(texts.toString(), shown.size >= 2)
    }

    /** The ranking's category chips: a tapped category ranks only the goods of that category. */
    @Test
    fun aCategoryChipRanksOnlyThatCategorysGoods() {
        val main = startMainScreen()
        settle { null }
        showHomePage(main) { "랭킹" in it }
        // The ranking's first market type (selected first) and a category of its goods other than the first, selected first.
        val type = store.markets.map { it.getAsJsonObject("market_type").long("sno") }.minOf { it }
        val ofType = store.goods.filter { g -> store.marketsBySno[g.long("market_sno")]?.getAsJsonObject("market_type")?.long("sno") == type }
        // The second-smallest category is tapped so the selection actually changes; with one
        // category it falls back to the first, e.g. categories [3, 7, 9] give 7 and [5] gives 5.
        val categorySno = ofType.map { it.long("category_sno") }.distinct().sorted().let { it.getOrElse(1) { _ -> it.first() } }
        val category = store.categoryName(categorySno)!!
        val inCategory = ofType.filter { it.long("category_sno") == categorySno }.map { it.str("name")!! }.toSet()
        // others covers every goods name outside the category, across all market types, so any
        // leftover name fails the check.
        val others = store.goods.map { it.str("name")!! }.toSet() - inCategory
        fun page() = fragments(main.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view
        // The wait requires both the chip's text and a goods name outside the category, so the
        // list is known to be unfiltered before the tap.
        val before = settle(80) { draw(main.window.decorView); page()?.takeIf { v -> category in texts(v) && texts(v).any { it in others } } }
            ?: throw AssertionError("the ranking page shows no category $category, or no goods of other categories: " + page()?.let { texts(it) })

        clickText(roots(before).first { category in texts(it) }, category)
        val shown = settle(80) {
            draw(main.window.decorView)
            // Names in neither set are ignored, and the list must be non-empty so a blank reload
            // cannot pass.
            texts(before).filter { it in inCategory || it in others }.takeIf { names -> names.isNotEmpty() && names.none { it in others } }
        } ?: throw AssertionError("after tapping $category the ranking still shows: " + texts(before).filter { it in others })
        assertFalse(shown.isEmpty())
    }

    /** Tapping the home tab again takes the ranking page, scrolled down, back to its top. */
    @Test
    fun theHomeTabTappedAgainTakesTheRankingBackToItsTop() {
        val main = startMainScreen()
        settle { null }
        showHomePage(main) { "랭킹" in it }
        fun list() = fragments(main.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view?.let { page ->
            roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
        }
        // The axis range's current value is the scroll offset, which is 0f at the top.
        fun offset() = list()?.config?.get(SemanticsProperties.VerticalScrollAxisRange)?.value?.invoke()
        // More than three rows are needed so that index 3 exists to scroll to.
        settle(80) { draw(main.window.decorView); list()?.takeIf { it.config[SemanticsProperties.CollectionInfo].rowCount > 3 } }
            ?: throw AssertionError("the ranking page shows no list")
        list()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        // A positive offset confirms the list moved before the tab is tapped, so the zero checked
        // later comes from the tap.
        settle { draw(main.window.decorView); offset()?.takeIf { it > 0f } } ?: throw AssertionError("the ranking list did not scroll")

        tapText(main.window.decorView, "홈")
        val top = settle { draw(main.window.decorView); offset()?.takeIf { it == 0f } }
        assertEquals(0f, top)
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
