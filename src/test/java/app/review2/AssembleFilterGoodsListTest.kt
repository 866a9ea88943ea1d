/*
 * Checks that a category page's chip row and goods carousel follow the chosen sub category,
 * against the backend store started once for the class. The test opens the main screen and
 * switches to the first category's page. It then keeps rebuilding that page's horizontal rows from
 * its fragment's semantics to find the chip row and the carousel. The expected goods names come
 * from the store by sub_category_sno: the first sub category's set must show before a chip click,
 * and the second's after it.
 */
package app.review2

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui3.MainScreenFragment
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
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

/** The assemble-filter goods list (ASSEMBLE_FILTER_GOODS_LIST) of a category page: a chip per sub category, the chosen one's goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AssembleFilterGoodsListTest {
    @Test
    fun aSubCategoryChipShowsItsGoods() {
        val main = startMainScreen()
        settle { null }
        val category = store.categories.first()
        val subs = category.getAsJsonArray("sub_categories").map { it.asJsonObject }
        // goodsOf maps a sub category sno to the set of names of goods whose sub_category_sno
        // equals it, so the order of the carousel does not matter.
        val goodsOf = { sub: Long -> store.goods.filter { it.long("sub_category_sno") == sub }.map { it.str("name")!! }.toSet() }
        // These are all the goods names in the store. The carousel lambda keeps only texts found
        // here, so chip labels and other row text drop out.
        val all = store.goods.map { it.str("name")!! }.toSet()
        showHomePage(main) { it == category.str("name") }
        // The horizontal rows of the category's page: the chips (one per sub category) and the carousel (goods names).
        val rows = {
            draw(main.window.decorView)
            fragments(main.supportFragmentManager).filterIsInstance<MainScreenFragment>()
                .firstOrNull { it.arguments?.get("category_sno")?.toString() == category.long("sno").toString() }?.view
                ?.let { page -> roots(page).flatMap { all(it) }.filter { SemanticsProperties.HorizontalScrollAxisRange in it.config } }.orEmpty()
        }
        // The chip row is the first horizontal row with a label for every sub category, each label
        // being the sub category name followed by " 베스트".
        val chips = { rows().firstOrNull { row -> subs.all { "${it.str("name")} 베스트" in texts(row) } } }
        val carousel = { rows().map { row -> texts(row).filter { it in all }.toSet() }.firstOrNull { it.isNotEmpty() } }

        // Both lookups are lambdas, so each settle round reads the freshly drawn page. The
        // carousel counts only once the chip row also exists, and the failure message lists each
        // row's texts.
        val first = settle { carousel()?.takeIf { chips() != null } } ?: throw AssertionError("the page shows no chips and carousel: " + rows().map { texts(it) })
        assertEquals(goodsOf(subs[0].long("sno")), first)

        clickText(chips() as SemanticsNode, "${subs[1].str("name")} 베스트")
        // Waiting for a set that differs from first stops the carousel shown before the click from
        // passing as the second sub category's goods.
        val second = settle { carousel()?.takeIf { it != first } }
        assertEquals(goodsOf(subs[1].long("sno")), second)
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
