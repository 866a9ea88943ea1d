/*
 * Walks the goods detail screen from its purchase button, through the buy-option sheet, to the
 * recommendation sheet, using the goods store the base class provides. It picks the first goods
 * that has options, and that goods' first option's two names drive the picks. Each step waits for
 * the next text or fragment before it taps, because each sheet appears and lays out only after the
 * previous tap. At the end the recommendation dialog is read for its heading, the carousel title
 * and at least one other goods of the same category.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.find
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recommendation sheet (RECOMMEND_GOODS, RecommendBottomSheetFragment): after the goods detail's option sheet
 * puts goods into the cart, the program opens it with the backend's add-to-cart recommendations, drawn as goods cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RecommendSheetTest : GoodsDetailTestBase() {
    @Test
    fun addingToTheCartShowsTheRecommendedGoods() {
        // The ?: 0 makes goods with no options array count as having zero options, so they are
        // skipped just like goods with an empty array.
        val goods = store.goods.first { it.getAsJsonArray("options")?.size() ?: 0 > 0 }
        // Destructuring takes the first two option names as colour and size; an option with fewer
        // than two names throws IndexOutOfBoundsException here.
        val (colour, size) = goods.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("option_names").map { it.asString }
        val screen = openGoodsDetail("shopapp://goods/${goods.long("sno")}").get()
        // Waiting for the goods' name makes sure the detail has loaded before the purchase button
        // is looked up.
        settle(80) { goods.str("name")!! in texts(screen.window.decorView) }

        // The purchase button, the option picked on the buy-option sheet, then its cart button.
        settle(40) { node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "구매하기버튼" } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The as? cast and the isShowing check keep the wait going until the BUY_OPTION fragment
        // is both added and visible; the !! fails the test if it never is.
        val options = settle(60) { (screen.supportFragmentManager.findFragmentByTag("BUY_OPTION") as? OptionBottomSheetFragment)?.takeIf { it.dialog?.isShowing == true } }!!
        val optionsDecor = options.dialog!!.window!!.decorView
        // On each try, shows measures and lays out the dialog's Compose root, then succeeds once
        // any drawn text contains the given one. This is a substring check, unlike the exact match
        // used for the cart button.
        fun shows(text: String) = settle { find(optionsDecor)?.measureAndLayoutForTest(); texts(optionsDecor).takeIf { shown -> shown.any { text in it } } } != null
        assertTrue(texts(optionsDecor).toString(), shows(colour))
        clickText(sheetRoot(options), colour)
        assertTrue(texts(optionsDecor).toString(), shows(size))
        // The block never succeeds, so this call only lets six rounds pass between the colour pick
        // and the size pick.
        settle(6) { false }
        clickText(sheetRoot(options), size)
        assertTrue(texts(optionsDecor).toString(), shows("장바구니"))
        // The cart text is matched exactly, so no longer text that merely contains it is taken.
        val cart = all(sheetRoot(options)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "장바구니" } }
        // The text node itself need not be clickable, so the walk goes up through its parents to
        // the first one that has an OnClick action.
        generateSequence(cart) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The sheet: its title, the backend's carousel title and the recommended goods' cards (same category, not the goods itself).
        val sheet = settle(80) { screen.supportFragmentManager.fragments.filterIsInstance<RecommendBottomSheetFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no recommendation sheet: " + screen.supportFragmentManager.fragments)
        val decor = sheet.dialog!!.window!!.decorView
        // These are the names of the other goods in the goods' category; seeing any one of them
        // counts as the recommendations having loaded.
        val recommended = store.goods.filter { it.long("category_sno") == goods.long("category_sno") && it.long("sno") != goods.long("sno") }.map { it.str("name") }
        // The wait needs the carousel title and at least one recommended name in the same
        // snapshot, and stays null until then.
        val shown = settle(80) { texts(decor).takeIf { t -> "함께 담으면 좋은 상품" in t && t.any { it in recommended } } }
        // The sheet's own title comes from a string resource and is checked in that same snapshot.
        assertTrue(texts(decor).toString(), shown != null && screen.getString(R.string.success_bring_goods_to_cart_bottom_sheet) in shown)
    }
}
