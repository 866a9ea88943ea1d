package app.telnera

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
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

        val shown = settle { texts(sheet.dialog!!.window!!.decorView).takeIf { firstGroup in it.joinToString() } }
            ?: texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), main.getString(R.string.gift_single_option_banner_title) in shown)
        assertTrue(shown.toString(), shown.any { firstGroup in it })

        val cancel = all(sheetRoot(sheet)).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(R.string.cancel) } }
        generateSequence(cancel) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(20) { sheet.dialog?.isShowing != true }
        assertFalse(sheet.dialog?.isShowing == true)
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
