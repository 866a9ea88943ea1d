/*
 * Opens a category's page on the home screen, waits until its filter row and some of the
 * category's goods have been drawn, and taps the low-price order. It then checks that the first of
 * the category's goods listed after the order label is the cheapest of them. The expected result
 * comes from the backend store's goods data, filtered to the category.
 */
package banner

import app.ui3.MainScreenFragment
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.settle
import com.garlatec.android.showHomePage
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The filter row (FILTER_LIST) of a category page: a tapped order asks the page again in that order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FilterListRowTest {
    @Test
    fun anOrderOfTheFilterRowReordersTheCategorysGoods() {
        val main = startMainScreen()
        // This block never gives a value, so settle only lets pending main-screen work run before
        // the home page is switched.
        settle { null }
        val category = store.categories.first()
        val own = store.goods.filter { it.long("category_sno") == category.long("sno") }
        // The names mark which shown texts are this category's goods. The !! throws on a goods
        // with no name.
        val names = own.map { it.str("name")!! }.toSet()
        showHomePage(main) { it == category.str("name") }
        // The category's page is found by its "category_sno" argument, compared as text so that a
        // Long or a String argument both match. It is taken only once the filter row and at least
        // one of the category's goods are on screen.
        val page = settle {
            draw(main.window.decorView)
            fragments(main.supportFragmentManager).filterIsInstance<MainScreenFragment>()
                .firstOrNull { it.arguments?.get("category_sno")?.toString() == category.long("sno").toString() }?.view
                ?.takeIf { "낮은가격순" in texts(it) && texts(it).any { t -> t in names } }
        } ?: throw AssertionError("the category page shows no filter row")

        tapText(page, "낮은가격순")

        // minBy keeps the first of goods that share the lowest price, so the check assumes the
        // page lists that one first.
        val cheapest = own.minBy { it.long("price") }.str("name")
        // Only texts after the order label count, so goods shown above the filter row are skipped.
        // The wait ends only when the first listed goods is the cheapest one.
        val first = settle { draw(main.window.decorView); texts(page).dropWhile { it != "낮은가격순" }.firstOrNull { it in names }?.takeIf { it == cheapest } }
        assertEquals(texts(page).dropWhile { it != "낮은가격순" }.toString(), cheapest, first)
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
