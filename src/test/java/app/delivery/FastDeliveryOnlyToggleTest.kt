/*
 * Checks the fast-delivery-only toggle on the buy-option sheet of the goods detail. Before the
 * screen opens, the test edits the backend's JSON. It marks the goods as today delivery and the
 * last size of its first colour as standard, so the first size stays fast. The test then opens the
 * detail, taps the purchase button and waits for the BUY_OPTION sheet's dialog. It then compares
 * the sheet's texts after each tap on the colour and on the toggle.
 */
package app.delivery

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui3.OptionBottomSheetFragment
import backend.long
import backend.objects
import backend.str
import backend.strings
import com.garlatec.android.R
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
 * Delivery options on the goods detail's buy-option sheet (BUY_OPTION): for goods with today delivery the option list
 * has the "fast delivery only" toggle, which hides the options that don't go out by fast delivery and, off again,
 * shows them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FastDeliveryOnlyToggleTest : GoodsDetailTestBase() {
    @Test
    fun theToggleHidesTheOptionsWithoutFastDelivery() {
        // Goods sent by today delivery, but for its first colour's last size, which goes by standard delivery.
        val goods = store.goods.first { g -> g.objects("options").count { it.strings("option_names")[0] == g.objects("options")[0].strings("option_names")[0] } >= 2 }
        // Destructuring takes the first option name of the first option as the colour.
        val (colour) = goods.objects("options")[0].strings("option_names")
        // Every option of that colour; the choice of goods guarantees at least two, so first and
        // last differ.
        val sizes = goods.objects("options").filter { it.strings("option_names")[0] == colour }
        // The store is changed before the detail opens, so the screen loads the edited values.
        goods.addProperty("delivery_type", "today")
        sizes.last().addProperty("delivery_type", "standard")
        // The second option name is the size: fast belongs to the first option of the colour,
        // standard to the last.
        val (fast, standard) = sizes.first().strings("option_names")[1] to sizes.last().strings("option_names")[1]

        val screen = openGoodsDetail("shopapp://goods/${goods.long("sno")}").get()
        settle(80) { goods.str("name")!! in texts(screen.window.decorView) }
        // The purchase button is found by its test tag; the error dumps the screen's texts.
        val purchase = settle(40) { node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "구매하기버튼" } }
            ?: throw AssertionError(texts(screen.window.decorView).toString())
        purchase.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet counts only once its dialog is showing, not just when the fragment is
        // attached.
        val sheet = settle(60) { (screen.supportFragmentManager.findFragmentByTag("BUY_OPTION") as? OptionBottomSheetFragment)?.takeIf { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no buy-option sheet: " + screen.supportFragmentManager.fragments)
        val decor = sheet.dialog!!.window!!.decorView
        // The sheet's dialog window gets no layout pass of its own here, so its Compose root is
        // measured and laid out before each read; the !! relies on settle returning the list.
        fun shown() = settle { find(decor)?.measureAndLayoutForTest(); texts(decor) }!!
        val toggle = screen.getString(R.string.option_only_shak_delivery)
        // The toggle's label comes from the string resource, so the check follows the resource's
        // text.
        assertTrue(shown().toString(), settle { shown().takeIf { colour in it && toggle in it } } != null)
        // Tapping the colour lists its sizes; both must show while the toggle is off.
        clickText(sheetRoot(sheet), colour)
        assertTrue(shown().toString(), settle { shown().takeIf { fast in it && standard in it } } != null)

        clickText(sheetRoot(sheet), toggle)
        // With the toggle on, the standard size disappears and the fast one stays.
        assertTrue(shown().toString(), settle { shown().takeIf { fast in it && standard !in it } } != null)
        clickText(sheetRoot(sheet), toggle)
        // A second tap turns it off, and both sizes show again.
        assertTrue(shown().toString(), settle { shown().takeIf { fast in it && standard in it } } != null)
    }
}
