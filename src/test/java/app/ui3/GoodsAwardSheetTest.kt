package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import backend.int
import backend.long
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods awards sheet (ActionStyle.AWARDS): the goods detail header's award row (the goods' first award from the
 * backend) opens it when the goods has more than one award; it lists each and a tap opens that award's link. With a
 * single award the row opens its link directly.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsAwardSheetTest : GoodsDetailTestBase() {
    @Test
    fun theAwardRowOpensTheSheetListingTheGoodsAwards() {
        // The best seller of all goods: first of its category and of all goods, two awards.
        val goods = store.goods.maxBy { it.int("sell_count") }
        val category = "${store.categoryName(goods.long("category_sno"))} 판매 1위"
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        tapAwardRow(screen, category)

        val sheet = settle(60) {
            screen.supportFragmentManager.fragments.filterIsInstance<GoodsAwardSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        } ?: throw AssertionError("no awards sheet: " + screen.supportFragmentManager.fragments)
        draw(sheet.dialog!!.window!!.decorView)
        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), category in shown && "전체 판매 1위" in shown)

        clickable(sheetRoot(sheet)).first { "전체 판매 1위" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the award's link opened nothing")
        assertEquals("shopapp://ranking", opened.dataString)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSingleAwardRowOpensItsLink() {
        // The best seller of a category that is not among the best three of all goods: one award.
        val best3 = store.goods.sortedByDescending { it.int("sell_count") }.take(3)
        val goods = store.goods.groupBy { it.long("category_sno") }.values.map { c -> c.maxBy { it.int("sell_count") } }.first { it !in best3 }
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        tapAwardRow(screen, "${store.categoryName(goods.long("category_sno"))} 판매 1위")
        val opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the award row opened nothing")
        assertEquals("shopapp://ranking?category_sno=${goods.long("category_sno")}", opened.dataString)
        controller.pause().stop().destroy()
    }

    /** Taps the header's award row once it shows [title]. */
    private fun tapAwardRow(screen: GoodsDetailActivity, title: String) {
        val row = settle(80) {
            draw(screen.window.decorView)
            innermostNode(screen.window.decorView) { SemanticsActions.OnClick in it.config && "수상정보" in texts(it) && title in texts(it) }
        } ?: throw AssertionError("no award row: " + texts(screen.window.decorView))
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
