package com.garlatec.android.ui.activity.goodsdetail

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.long
import backend.str
import com.garlatec.android.clickTagged
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods detail's market row (once the detail has loaded): its heart makes the goods' market a favourite at the
 * backend and counts it, a second tap takes it back, and the market's name opens the market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailMarketRowTest : GoodsDetailTestBase() {
    @Test
    fun theHeartFavoursTheMarketASecondTapTakesItBackAndTheNameOpensIt() {
        val goods = store.goods.first()
        val marketSno = goods.long("market_sno")
        val market = store.marketsBySno.getValue(marketSno)
        // A count under a thousand, which the row shows in full.
        val before = 7
        market.addProperty("favorites_count", before)
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = screen.controller?.binding?.goodsDetailInfoLayout ?: throw AssertionError("the screen was not set up")

        val heart = heart(info, selected = false)
        assertTrue(texts(info).toString(), market.str("name") in texts(info) && before.toString() in texts(heart))
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, settle(60) { store.favoriteDelta[marketSno]?.takeIf { it == 1 } })
        val favoured = heart(info, selected = true)
        assertTrue(texts(info).toString(), (before + 1).toString() in texts(favoured))
        // A second tap, after the heart's half-second tap guard, takes the favourite back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        favoured.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(0, settle(60) { store.favoriteDelta[marketSno]?.takeIf { it == 0 } })
        assertTrue(texts(info).toString(), before.toString() in texts(heart(info, selected = false)))

        clickTagged(screen, "마켓이동버튼")
        val opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the market's name opened nothing")
        // The market's home, a React screen of the program's routes, on this market.
        assertEquals("com.meltatec.intent.action.REACT", opened.action)
        val route = opened.extras?.get("UNMANAGED").toString()
        assertTrue(route, "screen=[MarketHome]" in route && "params=[$marketSno]" in route)
        controller.pause().stop().destroy()
    }

    /** The market row's heart, once it shows the favourite as [selected]. */
    private fun heart(info: View, selected: Boolean): SemanticsNode = settle(80) {
        draw(info)
        node(info) { n ->
            n.config.getOrNull(SemanticsProperties.Selected) == selected && SemanticsActions.OnClick in n.config
        }
    } ?: throw AssertionError("the market row shows no heart with selected=$selected: " + texts(info))
}
