package app.market.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home list's frequently visited markets (FREQUENTLY_VISITED_MARKET_LIST): after a goods was viewed, its market
 * shows on the today page with its goods; the market's row opens the market, a thumbnail its goods.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FrequentlyMarketSectionTest : GoodsDetailTestBase() {
    @Test
    fun aViewedGoodsMarketShowsOnTheHomeListAndOpensItsMarketAndGoods() {
        val goods = store.goods.first()
        val market = store.marketsBySno.getValue(goods.long("market_sno"))
        val name = market.str("name")!!
        // The goods viewed on its detail screen.
        val detail = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        settle(80) { goods.str("name") in texts(detail.get().window.decorView) }
            ?: throw AssertionError("the goods detail showed no goods")
        detail.pause().stop().destroy()

        val main = startMainScreen()
        val page = todayPage(main)
        scrollUntil(main, page) { clickables(page).firstOrNull { "자주 방문한 마켓" in texts(page) && texts(it) == listOf(name) } }
            ?: throw AssertionError("no frequently visited market: " + texts(page))

        // The page may lay its list out anew while it loads: the row's current node is tapped.
        val marketLink = settle {
            draw(main.window.decorView)
            clickables(page).firstOrNull { texts(it) == listOf(name) }?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            shadowOf(main).nextStartedActivity
        } ?: throw AssertionError("the market row opened nothing")
        assertEquals("shopapp://markets/${market.long("sno")}", marketLink.dataString)

        // The market's goods as thumbnails under its row, in the backend's order.
        val goodsLink = settle {
            draw(main.window.decorView)
            val current = clickables(page).firstOrNull { texts(it) == listOf(name) }
            current?.let { r -> clickables(page).filter { texts(it).isEmpty() && it.boundsInRoot.top >= r.boundsInRoot.bottom } }
                ?.minWithOrNull(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            shadowOf(main).nextStartedActivity
        } ?: throw AssertionError("the thumbnail opened nothing")
        val first = store.goods.first { it.long("market_sno") == market.long("sno") }
        assertEquals("shopapp://goods/${first.long("sno")}", goodsLink.dataString)
    }

    private fun clickables(view: android.view.View): List<SemanticsNode> =
        roots(view).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
}
