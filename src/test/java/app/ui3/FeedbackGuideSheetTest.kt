package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import action.ActionStyle
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods feedback sheet (ActionStyle.GOODS_FEEDBACK), opened from a goods card's menu: it shows the
 * backend's "not interested" reasons for the goods, and the chosen reason goes back to the card as "feedback_result".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FeedbackGuideSheetTest {
    @Test
    fun theSheetShowsTheReasonsAndReturnsTheChosenOne() {
        val main = startMainScreen()
        settle(3) { null }
        val results = mutableListOf<Map<String, Any?>>()
        val sheet = openSheet<FeedbackGuideSheet>(main, sheetFactory(ActionStyle.GOODS_FEEDBACK) { FeedbackGuideSheet() }, ActionStyle.GOODS_FEEDBACK,
            mapOf("goods_sno" to GOODS, "feedback_type" to "GOODS", "logging_analytics" to emptyMap<String, Any>()), "feedback") { results += it }
        val decor = sheet.dialog!!.window!!.decorView
        val shown = settle { draw(decor); texts(decor).takeIf { "이미 구매했어요" in it } } ?: throw AssertionError(texts(decor).toString())
        assertTrue(shown.toString(), listOf("관심 없는 상품이에요", "제 스타일이 아니에요").all { it in shown })

        val root = sheetRoot(sheet)
        clickable(root).first { "이미 구매했어요" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        val result = results.single()["feedback_result"]
        assertTrue(result.toString(), result != null && "ALREADY_BOUGHT" in result.toString())
    }

    companion object {
        private const val GOODS = 50001L

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
