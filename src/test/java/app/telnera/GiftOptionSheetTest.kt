package app.telnera

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.find
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gift option sheet (ActionStyle.GIFT_OPTION), opened with the arguments the goods detail's gift
 * button sends (affiliate/viewmodel/TelneRaLogAction), its options from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GiftOptionSheetTest {
    @Test
    fun theGiftSheetShowsItsBannerAndTheGoodsOptionsAndCancelCloses() {
        val main = startMainScreen()
        settle(3) { false }
        val goods = store.goods.first { it.getAsJsonArray("options")?.size() ?: 0 > 0 }
        val goodsSno = goods.get("sno").asLong
        val firstGroup = goods.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("option_names")[0].asString
        val sheet = openSheet<TelneRaSheet>(main, sheetFactory(ActionStyle.GIFT_OPTION) { TelneRaSheet() }, ActionStyle.GIFT_OPTION, mapOf(
            "goods_sno" to goodsSno,
            "FROM_ABLYPAY_BENEFIT" to false,
        ), "GIFT_OPTION")

        // The option list is a lazy list filled once the options load; Robolectric draws no dialog window, so the test
        // measures the sheet's Compose root itself (as Compose's own test rule does), else rows that came after the first
        // layout are never composed.
        val decor = sheet.dialog!!.window!!.decorView
        val shown = settle { find(decor)?.measureAndLayoutForTest(); texts(decor).takeIf { firstGroup in it.joinToString() } }
            ?: texts(decor)
        assertTrue(shown.toString(), main.getString(R.string.gift_single_option_banner_title) in shown)
        assertTrue(shown.toString(), shown.any { firstGroup in it })

        val cancel = all(sheetRoot(sheet)).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(R.string.option_select_cancel) } }
        generateSequence(cancel) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(20) { sheet.dialog?.isShowing != true }
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun choosingAColourThenASizeShowsTheChosenOptionWithItsTotalAndTheGiftButtonAndTheQuantityStopsAtTheStock() {
        val main = startMainScreen()
        settle(3) { false }
        val goods = store.goods.first { it.getAsJsonArray("options")?.size() ?: 0 > 0 }
        val option = goods.getAsJsonArray("options")[0].asJsonObject
        val (colour, size) = option.getAsJsonArray("option_names").map { it.asString }
        val sheet = openSheet<TelneRaSheet>(main, sheetFactory(ActionStyle.GIFT_OPTION) { TelneRaSheet() }, ActionStyle.GIFT_OPTION, mapOf(
            "goods_sno" to goods.get("sno").asLong,
            "FROM_ABLYPAY_BENEFIT" to false,
        ), "GIFT_OPTION")
        val decor = sheet.dialog!!.window!!.decorView
        fun shows(text: String) = settle { find(decor)?.measureAndLayoutForTest(); texts(decor).takeIf { text in it } } != null

        assertTrue(texts(decor).toString(), shows(colour))
        clickText(sheetRoot(sheet), colour)
        // The colour opens the second depth: its sizes.
        assertTrue(texts(decor).toString(), shows(size))
        // A row takes one tap per half second (clickableThrottle), and the size lists in the colour's row.
        settle(6) { false }
        clickText(sheetRoot(sheet), size)

        // A size is an option: the picker gives way to the chosen option, its total and the gift button.
        assertTrue(texts(decor).toString(), shows(main.getString(R.string.gift_delivery_only_standard)))
        val shown = texts(decor)
        assertTrue(shown.toString(), main.getString(R.string.price_format, goods.get("price").asLong) in shown)
        assertTrue(shown.toString(), main.getString(R.string.gift) in shown)
        assertFalse(shown.toString(), main.getString(R.string.gift_single_option_banner_title) in shown)

        // The quantity steps up to the option's stock, and the total follows it.
        val stock = option.get("stock").asInt
        // The stepper's plus button: the clickable node after the quantity (the sheet's only number-only text).
        fun plus() = all(sheetRoot(sheet)).first { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.toIntOrNull() != null }
            .let { count -> count.parent!!.children.dropWhile { it.id != count.id }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        repeat(stock - 1) {
            settle(6) { false }
            plus()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        val total = main.getString(R.string.price_format, goods.get("price").asLong * stock)
        assertTrue(texts(decor).toString(), shows(total))
        assertTrue(texts(decor).toString(), plus() == null)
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
