package app.ui3

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The bottom picker sheet (ActionStyle.BOTTOM_PICKER): it shows the title and the values it is given
 * (the "not selected" entry first), and its button returns the tapped value to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ItemSelectSheetTest {
    @Test
    fun thePickerListsItsValuesAndReturnsTheTappedOne() {
        val main = startMainScreen()
        settle(3) { null }
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers BOTTOM_PICKER with ItemSelectSheet.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.BOTTOM_PICKER) ItemSelectSheet().apply { arguments = bundle } else null
        }
        val results = mutableListOf<Map<String, Any?>>()
        val args = mapOf("TITLE" to "키 선택", "BUTTON_TEXT" to "완료", "NOT_SELECTED" to "선택 안 함",
            "VALUE_LIST" to arrayListOf("155cm", "160cm"))
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.BOTTOM_PICKER, args, onResult = { results += it }, tag = "picker"))
        }
        settle { (main.supportFragmentManager.findFragmentByTag("picker") as? ItemSelectSheet)?.dialog?.isShowing }
        val sheet = main.supportFragmentManager.findFragmentByTag("picker") as ItemSelectSheet
        assertTrue(sheet.dialog?.isShowing == true)
        val decor = sheet.dialog!!.window!!.decorView
        draw(decor)
        val shown = texts(decor)
        assertTrue(shown.toString(), listOf("키 선택", "선택 안 함", "155cm", "160cm", "완료").all { it in shown })
        // Nothing tapped yet: the "not selected" entry is the choice.
        assertEquals("선택 안 함", sheet.viewModel.selection.value)

        val root = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        clickable(root).first { "160cm" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { sheet.viewModel.selection.value == "160cm" }
        draw(decor)
        clickable(root).first { "완료" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        assertEquals(listOf(mapOf("bottom_picker_result" to "160cm")), results.map { it.filterKeys { k -> k == "bottom_picker_result" } })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
