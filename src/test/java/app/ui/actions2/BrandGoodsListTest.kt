package app.ui.actions2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.int
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The today page's brand goods list (TWO_COL_BRAND_GOODS_LIST): the favourite brand's goods, two cards to a row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class BrandGoodsListTest {
    @Test
    fun theBrandsGoodsStandTwoToARow() {
        val brand = store.markets.maxBy { it.int("favorites_count") }
        val title = "${brand.str("sub_name")} 인기 상품"
        val names = store.goods.filter { it.long("market_sno") == brand.long("sno") }.map { it.str("name")!! }
        val main = startMainScreen()
        val page = todayPage(main)
        // Scrolled down item by item until the section's first two cards are seen.
        val cards = scrollUntil(main, page) {
            val shown = texts(page)
            // The section's own cards: those before the next section's title (the recommended goods).
            val after = shown.drop(shown.indexOf(title) + 1).takeWhile { it != "추천 상품" }.filter { it in names }.take(2)
            if (title in shown && after.size == 2) {
                // Each card's name under the section's title (a name may stand in other lists of the page too).
                val nodes = roots(page).flatMap { all(it) }
                val top = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }.boundsInRoot.bottom
                after.map { name ->
                    nodes.filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true && n.boundsInRoot.top >= top && n.boundsInRoot.width > 0 }
                        .minByOrNull { it.boundsInRoot.top }?.boundsInRoot
                }.takeIf { it.all { b -> b != null } }?.map { it!! }
            } else null
        } ?: throw AssertionError("no brand goods list: " + texts(page))
        // Side by side: the same row, the second to the right of the first.
        assertEquals(cards[0].top, cards[1].top, 1f)
        assertTrue(cards.toString(), cards[1].left > cards[0].right)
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
