package com.garlatec.android.ui.activity.goodsdetail

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.commerce.detail.GoodsDetailFragment
import backend.long
import backend.str
import backend.strings
import com.google.gson.JsonArray
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods detail's information tab below the detail page: the list the program builds for the goods (the
 * backend's GOODS_DETAIL components, the market's AI studio, the goods' hash tags), in that order; a goods
 * without hash tags has no tag section.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailInfoListTest : GoodsDetailTestBase() {
    @Test
    fun theTabListsTheMarketsOtherGoodsItsAiStudioAndTheGoodsTags() {
        val goods = store.goods.first { g -> store.goods.count { it.long("market_sno") == g.long("market_sno") } > 1 }
        val market = store.marketsBySno.getValue(goods.long("market_sno")).str("name")!!
        val other = store.goods.first { it.long("market_sno") == goods.long("market_sno") && it.long("sno") != goods.long("sno") }
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        val aiStudio = "See $market on a model"
        val order = rowsTexts(screen.window.decorView, info)
        val otherGoods = "${market}의 다른 상품"
        assertTrue(order.toString(), otherGoods in order && other.str("name") in order)
        assertTrue(order.toString(), aiStudio in order)
        assertTrue(order.toString(), "관련 태그" in order && goods.strings("keywords").first() in order)
        assertTrue(order.toString(), order.indexOf(otherGoods) < order.indexOf(aiStudio) && order.indexOf(aiStudio) < order.indexOf("관련 태그"))
        controller.pause().stop().destroy()
    }

    @Test
    fun goodsWithoutTagsHasNoTagSection() {
        // The last goods (the other test takes the first one whose market has more goods).
        val goods = store.goods.last()
        goods.add("keywords", JsonArray())
        val market = store.marketsBySno.getValue(goods.long("market_sno")).str("name")!!
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        val shown = rowsTexts(screen.window.decorView, info)
        assertTrue(shown.toString(), "See $market on a model" in shown)
        assertFalse(shown.toString(), "관련 태그" in shown)
        controller.pause().stop().destroy()
    }

    @Test
    fun tappingTheAiStudioImagesOpensTheMarket() {
        val goods = store.goods.first()
        val market = store.marketsBySno.getValue(goods.long("market_sno"))
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        val aiStudio = "See ${market.str("name")} on a model"
        assertTrue(aiStudio in rowsTexts(screen.window.decorView, info))
        // The images' row is the clickable node right after the section's title.
        val nodes = roots(info).flatMap { all(it) }
        val title = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == aiStudio } }
        val images = nodes.drop(title + 1).first { SemanticsActions.OnClick in it.config }
        images.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle(40) { shadowOf(screen).nextStartedActivity }
        assertNotNull("the AI studio images opened nothing", opened)
        assertTrue(opened!!.toString(), opened.dataString == "shopapp://markets/${market.long("sno")}")
        controller.pause().stop().destroy()
    }

    /** The texts of every row of the tab's list, each row scrolled to in turn once the list is built. */
    private fun rowsTexts(decor: View, info: View): List<String> {
        settle(80) { draw(decor); list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount.takeIf { it > 1 } }
        val shown = LinkedHashSet<String>()
        for (row in 0 until list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount) {
            list(info)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(row)
            settle(5) { draw(decor); null }
            shown += texts(info)
        }
        return shown.toList()
    }

    /** The tab's list (the node that scrolls vertically). */
    private fun list(page: View): SemanticsNode? =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
}
