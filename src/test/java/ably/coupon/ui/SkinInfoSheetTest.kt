package ably.coupon.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.main.SelectableSkinInfoParam
import app.navigation.DialogEvent
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The skin-info sheet (ActionStyle.SELECTABLE_SKIN_INFO) opened from the main screen the way the
 * program's dialog handler opens it for a selectable headline (SelectableTitleHeader.showSkinInfo).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SkinInfoSheetTest {
    @Test
    fun theSheetListsEverySectionAndReturnsTheChosenItemsKey() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        val param = SelectableSkinInfoParam(
            title = "피부 타입",
            initialSelectedItem = null,
            sections = arrayListOf(
                SelectableSkinInfoParam.SkinSection("피부 고민", arrayListOf(item("concern:acne", "여드름"), item("concern:dry", "건조"))),
                SelectableSkinInfoParam.SkinSection("피부 톤", arrayListOf(item("tone:warm", "웜톤"))),
            ),
        )
        val sheet = openSheet(main, param) { result = it }
        val shown = texts(root(sheet))
        listOf("피부 타입", "피부 고민", "여드름", "건조", "피부 톤", "웜톤", "선택 완료").forEach { assertTrue(it, shown.contains(it)) }

        // With nothing chosen the button sends nothing and the sheet stays.
        click(sheet, "선택 완료")
        assertNull(result)
        assertTrue(sheet.dialog?.isShowing == true)

        // The chosen item's key comes back and the sheet closes.
        click(sheet, "건조")
        click(sheet, "선택 완료")
        settle(60) { result }
        assertEquals(mapOf("selectable_skin_info_result" to "concern:dry"), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun item(key: String, name: String) = SelectableSkinInfoParam.SkinInfoItem(key, name)

    private fun click(sheet: SubmitSheetFragment, text: String) {
        all(root(sheet)).first { n -> texts(n).contains(text) && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { false }
    }

    /** A SELECTABLE_SKIN_INFO request handled as the program's dialog handler handles it. */
    private fun openSheet(main: MainActivity, param: SelectableSkinInfoParam, onResult: (Map<String, Any?>) -> Unit): SubmitSheetFragment {
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // SELECTABLE_SKIN_INFO with SubmitSheetFragment, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.SELECTABLE_SKIN_INFO) SubmitSheetFragment().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.SELECTABLE_SKIN_INFO, mapOf("selectable_skin_info" to param), onResult, tag = "skin-info")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("skin-info") as SubmitSheetFragment
        assertTrue(sheet.dialog?.isShowing == true)
        return sheet
    }

    private fun root(sheet: SubmitSheetFragment): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
