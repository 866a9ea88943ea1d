package banner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's speed-auction pre-bid goods (SPEED_AUCTION_PRE_BID_CAROUSEL): a card per goods of the next
 * broadcast's market with its name and start price (from the option count, "~"); a tap opens the auction's link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GarneRixPreBidCarouselTest {
    @Test
    fun thePreBidGoodsShowTheirStartPriceAndOpenTheAuction() {
        val main = startMainScreen()
        val page = todayPage(main)
        val card = scrollUntil(main, page) {
            nodes(page).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("speed-auction-goods/") == true }
        } ?: throw AssertionError("no pre-bid goods: " + texts(page))

        // The card's goods (its tag: speed-auction-goods/<goods>/?name=<name>), its market and its start price.
        val sno = card.config[SemanticsProperties.TestTag].removePrefix("speed-auction-goods/").substringBefore("/").toLong()
        val goods = store.goodsBySno.getValue(sno)
        val market = store.marketsBySno.getValue(goods.long("market_sno"))
        val shown = texts(card)
        assertTrue(shown.toString(), goods.str("name") in shown && market.str("name") in shown)
        val options = goods.getAsJsonArray("options")?.size() ?: 1
        val price = "%,d".format(goods.long("price") / 2) + if (options > 1) "~" else ""
        assertTrue(shown.toString(), RuntimeEnvironment.getApplication().getString(com.garlatec.android.R.string.price_format, price) in shown)

        // The card's current node is tapped (the page may lay its list out anew while it loads).
        val tag = card.config[SemanticsProperties.TestTag]
        card.config[SemanticsActions.OnClick].action!!.invoke()
        val link = tapUntilStarted(main, page) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: throw AssertionError("the card opened nothing")
        assertEquals("shopapp://speed-auction/${market.long("sno")}", link.dataString)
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
