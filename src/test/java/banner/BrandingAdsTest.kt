package banner

import backend.BackendStore
import backend.long
import backend.str
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garlatec.android.all
import com.garlatec.android.openFromTodayPage
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's market branding ad (MARKET_BRANDING_ADS): the backend's ad for the market with the most goods shows
 * its overline and title, and a tap on them opens the advertised market; so does its cover, as the ad has no video
 * (with one, the cover asks for the full video instead).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class BrandingAdsTest {
    @Test
    fun theBrandingAdOpensItsMarket() {
        val market = store.markets.maxBy { m -> store.goods.count { it.long("market_sno") == m.long("sno") } }
        val link = openFromTodayPage("branding ad", null) {
            it == listOf("AD · ${market.str("sub_name")}", "${market.str("name")} 이번 시즌 룩북")
        }
        assertEquals("shopapp://markets/${market.long("sno")}", link)
    }

    @Test
    fun theCoverOfAnAdWithoutVideoOpensItsMarket() {
        val market = store.markets.maxBy { m -> store.goods.count { it.long("market_sno") == m.long("sno") } }
        val main = startMainScreen()
        val page = todayPage(main)
        val cover = { node: SemanticsNode ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("${market.str("name")} 이번 시즌 룩북")
        }
        scrollUntil(main, page) { roots(page).flatMap { all(it) }.firstOrNull(cover) } ?: throw AssertionError("no branding ad cover")
        assertEquals("shopapp://markets/${market.long("sno")}", tapUntilStarted(main, page, cover)?.dataString)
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
