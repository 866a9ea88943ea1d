package banner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.bool
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's image market carousels: a market with new goods shows as a card with its name, description and
 * favourite count (THREE_IMAGE_MARKET_CAROUSEL), the most favoured market as a two-image card with its name and
 * description (TWO_IMAGE_MARKET_CAROUSEL); a tap on a card opens its market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ThreeImageMarketCarouselTest {
    @Test
    fun aMarketCardShowsTheMarketAndOpensIt() {
        val market = store.markets.first { m -> store.goods.any { it.long("market_sno") == m.long("sno") && it.bool("is_new") } }
        val main = startMainScreen()
        val page = todayPage(main)
        fun isCard(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            texts(node).size == 3 && texts(node).take(2) == listOf(market.str("name"), market.str("hash_tag") ?: "")
        scrollUntil(main, page) { if ("신상 마켓" in texts(page)) nodes(page).firstOrNull(::isCard) else null }
            ?: throw AssertionError("no market card: " + texts(page))

        val link = tapUntilStarted(main, page, ::isCard) ?: throw AssertionError("the card opened nothing")
        assertEquals("shopapp://markets/${market.long("sno")}", link.dataString)
    }

    @Test
    fun theMostFavouredMarketShowsAsATwoImageCardAndOpens() {
        val market = store.markets.maxBy { it.long("favorites_count") }
        val main = startMainScreen()
        val page = todayPage(main)
        fun isCard(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            texts(node) == listOf(market.str("name"), market.str("hash_tag"))
        scrollUntil(main, page) { if ("단골 많은 마켓" in texts(page)) nodes(page).firstOrNull(::isCard) else null }
            ?: throw AssertionError("no two-image market card: " + texts(page))

        val link = tapUntilStarted(main, page, ::isCard) ?: throw AssertionError("the card opened nothing")
        assertEquals("shopapp://markets/${market.long("sno")}", link.dataString)
    }

    private fun nodes(view: android.view.View): List<SemanticsNode> = roots(view).flatMap { all(it) }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
