package banner

import backend.BackendStore
import backend.bool
import backend.long
import backend.str
import com.garlatec.android.openFromTodayPage
import com.garlatec.android.startBackend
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
        val link = openFromTodayPage("market card", "신상 마켓") {
            it.size == 3 && it.take(2) == listOf(market.str("name"), market.str("hash_tag") ?: "")
        }
        assertEquals("shopapp://markets/${market.long("sno")}", link)
    }

    @Test
    fun theMostFavouredMarketShowsAsATwoImageCardAndOpens() {
        val market = store.markets.maxBy { it.long("favorites_count") }
        val link = openFromTodayPage("two-image market card", "단골 많은 마켓") { it == listOf(market.str("name"), market.str("hash_tag")) }
        assertEquals("shopapp://markets/${market.long("sno")}", link)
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
