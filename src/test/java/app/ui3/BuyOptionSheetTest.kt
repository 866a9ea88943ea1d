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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The goods detail's buy-option sheet (ActionStyle.BUY_OPTION, app.ui3.OptionBottomSheetFragment): it lists the
 * backend's options of the goods; a picked option (colour, then size) becomes a chosen option, and the cart
 * button puts it into the backend's cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class BuyOptionSheetTest : GoodsDetailTestBase() {
    @Test
    fun thePurchaseButtonListsTheOptionsAndTheChosenOptionGoesIntoTheCart() {
        val goods = store.goods.first { it.getAsJsonArray("options")?.size() ?: 0 > 0 }
        val sno = goods.long("sno")
        val option = goods.getAsJsonArray("options")[0].asJsonObject
        val (colour, size) = option.getAsJsonArray("option_names").map { it.asString }
        val controller = openGoodsDetail("shopapp://goods/$sno")
        val screen = controller.get()
        settle(80) { goods.str("name")!! in texts(screen.window.decorView) }

        // The bottom bar's purchase button: its ComponentActionSkinInfo goes to the program's sheet factory.
        val purchase = settle(40) { node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "구매하기버튼" } }
            ?: throw AssertionError(texts(screen.window.decorView).toString())
        purchase.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = settle(60) { (screen.supportFragmentManager.findFragmentByTag("BUY_OPTION") as? OptionBottomSheetFragment)?.takeIf { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no buy-option sheet: " + screen.supportFragmentManager.fragments)
        val decor = sheet.dialog!!.window!!.decorView
        fun shows(text: String) = settle { find(decor)?.measureAndLayoutForTest(); texts(decor).takeIf { shown -> shown.any { text in it } } } != null

        assertTrue(texts(decor).toString(), shows(colour))
        clickText(sheetRoot(sheet), colour)
        assertTrue(texts(decor).toString(), shows(size))
        settle(6) { false }
        clickText(sheetRoot(sheet), size)

        // The option is chosen: the picker gives way to the chosen option with the cart and buy buttons.
        assertTrue(texts(decor).toString(), shows("장바구니"))
        val cart = all(sheetRoot(sheet)).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "장바구니" } }
        generateSequence(cart) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val line = settle(60) { store.userStates().flatMap { it.cart }.firstOrNull { it.goodsSno == sno } }
        assertTrue(texts(decor).toString(), line != null)
        assertEquals(option.long("sno"), line!!.optionSno)
        assertEquals(1, line.count)
    }
}
