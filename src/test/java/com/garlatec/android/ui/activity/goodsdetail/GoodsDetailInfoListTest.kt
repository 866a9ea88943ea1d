/*
 * Each test opens a goods detail through its link and waits until the GoodsDetailFragment's view
 * holds a vertically scrolling list. It reads that list by scrolling to every row in turn, because
 * a lazy list only exposes the rows it has composed. The checks cover the order of the sections
 * (the market's other goods, the AI studio, related tags) and the loss of the tag section when
 * there are no keywords. They also check the links started by the AI studio images and by an
 * outfit card, and that an outfit's bookmark and like reach the member's state in the backend
 * store. Outfits are added to GoodsDetailRoutes.outfits before the screen opens, so its load can
 * return them.
 */
package com.garlatec.android.ui.activity.goodsdetail

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.commerce.detail.GoodsDetailFragment
import backend.GoodsDetailRoutes
import backend.long
import backend.obj
import backend.str
import backend.strings
import com.google.gson.JsonArray
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.fragments
import com.garlatec.android.node
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods detail's information tab below the detail page: the list the program builds for the goods (the
 * backend's GOODS_DETAIL components, the outfits wearing it, the market's AI studio, the goods' hash tags), in
 * that order; a goods without hash tags has no tag section. A member's bookmark of an outfit's card is kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailInfoListTest : GoodsDetailTestBase() {
    @Test
    fun theTabListsTheMarketsOtherGoodsItsAiStudioAndTheGoodsTags() {
        // Picks the first goods whose market has at least one other goods, so `other` below is
        // sure to exist. For example, if goods 1 and 3 share a market and goods 2 is alone, goods
        // 1 is picked and goods 3 becomes `other`.
        val goods = store.goods.first { g -> store.goods.count { it.long("market_sno") == g.long("market_sno") } > 1 }
        val market = store.marketsBySno.getValue(goods.long("market_sno")).str("name")!!
        val other = store.goods.first { it.long("market_sno") == goods.long("market_sno") && it.long("sno") != goods.long("sno") }
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        // The section titles are built from the market's name and compared literally with the
        // texts the rows show.
        val aiStudio = "See $market on a model"
        val order = rowsTexts(screen.window.decorView, info)
        val otherGoods = "${market}의 다른 상품"
        assertTrue(order.toString(), otherGoods in order && other.str("name") in order)
        assertTrue(order.toString(), aiStudio in order)
        assertTrue(order.toString(), "관련 태그" in order && goods.strings("keywords").first() in order)
        // indexOf gives positions in scroll order because rowsTexts keeps texts in the order it
        // first saw them. A text seen in two sections counts only at its first place.
        assertTrue(order.toString(), order.indexOf(otherGoods) < order.indexOf(aiStudio) && order.indexOf(aiStudio) < order.indexOf("관련 태그"))
        controller.pause().stop().destroy()
    }

    @Test
    fun goodsWithoutTagsHasNoTagSection() {
        // The last goods (the other test takes the first one whose market has more goods).
        val goods = store.goods.last()
        // Sets an empty keywords array on this goods in the class-wide store before the screen
        // loads it. This should be enough to drop the tag section.
        goods.add("keywords", JsonArray())
        val market = store.marketsBySno.getValue(goods.long("market_sno")).str("name")!!
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        val shown = rowsTexts(screen.window.decorView, info)
        // The AI studio title is checked too, so a missing tag section can't come just from the
        // list failing to load.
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
        // The nodes are walked in tree order across every root. indexOfFirst returns -1 when no
        // node has the title, and drop(0) would then search from the top, which the assertion
        // above rules out.
        val title = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == aiStudio } }
        val images = nodes.drop(title + 1).first { SemanticsActions.OnClick in it.config }
        images.config[SemanticsActions.OnClick].action!!.invoke()
        // This waits until the activity's shadow records a started intent.
        val opened = settle(40) { shadowOf(screen).nextStartedActivity }
        assertNotNull("the AI studio images opened nothing", opened)
        // The AI studio images open the market's own link, built from its sno, not the goods'.
        assertTrue(opened!!.toString(), opened.dataString == "shopapp://markets/${market.long("sno")}")
        controller.pause().stop().destroy()
    }

    @Test
    fun theTabShowsTheOutfitsWearingTheGoodsAndTappingOneOpensIt() {
        val goods = store.goods[1]
        // The outfit is tied to this goods through goods_snos. Its counts (12 likes, 3 bookmarks,
        // 2 tagged goods) are the values the card assertions below look for.
        GoodsDetailRoutes.outfits(store) += obj("sno" to 7001L, "thumbnail" to "", "contents" to "주말 코디", "deeplink" to "shopapp://outfits/7001",
            "like" to obj("count" to 12, "liked" to false), "bookmark" to obj("count" to 3, "bookmarked" to false), "comment_count" to 0,
            "tagged_goods_count" to 2, "goods_snos" to listOf(goods.long("sno")))
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        // The outfits may arrive after the tab's first rows.
        val shown = settle(40) { rowsTexts(screen.window.decorView, info).takeIf { "주말 코디" in it } } ?: rowsTexts(screen.window.decorView, info)
        // The section's title, then the outfit's card: its label, like count, comment prompt, bookmark count and text.
        assertTrue(shown.toString(), listOf("Outfits with this item", "주말 코디").all { it in shown })
        // Scrolls to each row in turn until a clickable node holding the outfit's text is
        // composed. CollectionInfo.rowCount bounds the search, and the result is null if no row
        // has the card.
        val card = (0 until list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount).firstNotNullOfOrNull { row ->
            list(info)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(row)
            settle(5) { draw(screen.window.decorView); null }
            node(info) { SemanticsActions.OnClick in it.config && "주말 코디" in texts(it) }
        } ?: throw AssertionError("the outfit's card takes no tap")
        // "Items in this outfit 2" comes from tagged_goods_count, "12" from the like count and "3"
        // from the bookmark count in the outfit added above.
        assertTrue(texts(card).toString(), listOf("Items in this outfit 2", "12", "댓글쓰기", "3", "주말 코디").all { it in texts(card) })
        card.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle(40) { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the outfit's card opened nothing")
        // A tap on the card opens the outfit's deeplink field exactly.
        assertTrue(opened.toString(), opened.dataString == "shopapp://outfits/7001")
        controller.pause().stop().destroy()
    }

    @Test
    fun tappingAnOutfitsBookmarkAndLikeKeepsThemForTheMember() {
        val member = store.members.first().long("sno")
        // Signs the member in first, so the bookmark and like are recorded under the member's
        // state key "m" plus sno, which the last checks read.
        signInMember(member)
        val goods = store.goods[2]
        GoodsDetailRoutes.outfits(store) += obj("sno" to 7002L, "thumbnail" to "", "contents" to "출근 코디", "deeplink" to "shopapp://outfits/7002",
            "like" to obj("count" to 5, "liked" to false), "bookmark" to obj("count" to 3, "bookmarked" to false), "comment_count" to 0,
            "tagged_goods_count" to 1, "goods_snos" to listOf(goods.long("sno")))
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { list(it) != null }
        } ?: throw AssertionError("the goods detail shows no information tab")
        // Waits until the list has more than one row before searching it row by row.
        settle(80) { draw(screen.window.decorView); list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount.takeIf { it > 1 } }
        // The card's bookmark button: the tappable count of 3 (the outfits may arrive after the tab's first rows).
        val bookmark = settle(40) {
            (0 until list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount).firstNotNullOfOrNull { row ->
                list(info)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(row)
                settle(5) { draw(screen.window.decorView); null }
                // Matches a clickable node whose only text is exactly "3". The bookmark starts at
                // 3 and the like at 5, so the two buttons are told apart by their counts.
                cardButton(info, "출근 코디", "3")
            }
        } ?: throw AssertionError("the outfit's card shows no bookmark button")
        bookmark.config[SemanticsActions.OnClick].action!!.invoke()
        // After the tap the bookmark count should read 4 (3 + 1), and the card is searched again
        // for that button.
        settle(40) { draw(screen.window.decorView); cardButton(info, "출근 코디", "4") }
            ?: throw AssertionError("the bookmark count did not go up: ${texts(info)}")
        // The bookmark must also reach the backend, in the member's outfitBookmarks.
        assertTrue(7002L in store.userState("m$member").outfitBookmarks)
        // The like button: the tappable count of 5 turns the like on.
        cardButton(info, "출근 코디", "5")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A like turns 5 into 6, and outfitLikes must then hold the outfit.
        settle(40) { draw(screen.window.decorView); cardButton(info, "출근 코디", "6") }
            ?: throw AssertionError("the like count did not go up: ${texts(info)}")
        assertTrue(7002L in store.userState("m$member").outfitLikes)
        controller.pause().stop().destroy()
    }

    /** The first tappable node showing just [text] inside the outfit card that shows [contents]. */
    private fun cardButton(info: View, contents: String, text: String): SemanticsNode? =
        node(info) { SemanticsActions.OnClick in it.config && contents in texts(it) }
            ?.let { card -> find(card) { SemanticsActions.OnClick in it.config && texts(it) == listOf(text) } }

    /** The texts of every row of the tab's list, each row scrolled to in turn once the list is built. */
    private fun rowsTexts(decor: View, info: View): List<String> {
        // Waits for more than one row, so a list that still shows only its first rows is not read
        // as complete.
        settle(80) { draw(decor); list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount.takeIf { it > 1 } }
        // The LinkedHashSet drops texts that show again after later scrolls and keeps the order in
        // which they were first seen, which the order assertions rely on.
        val shown = LinkedHashSet<String>()
        for (row in 0 until list(info)!!.config[SemanticsProperties.CollectionInfo].rowCount) {
            list(info)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(row)
            // A few draw rounds let the scrolled-to row compose before its texts are read.
            settle(5) { draw(decor); null }
            shown += texts(info)
        }
        // Returns the texts gathered across all rows, in the order first seen.
        return shown.toList()
    }

    /** The tab's list (the node that scrolls vertically). */
    private fun list(page: View): SemanticsNode? =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
}
