/*
 * Opens the bottom picker sheet over the main screen with a title, a button label, a "not
 * selected" label and two values. It checks both what the dialog draws and the sheet's view model.
 * The choice lives in sheet.viewModel.selection. Tapping a value only changes that selection, and
 * the button alone hands it back through the result callback. So the test taps a value, waits
 * until the selection changes, redraws, and only then taps the button.
 */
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
        // The block always gives null, so this call only lets the main screen run a few rounds
        // before the sheet is opened.
        settle(3) { null }
        val results = mutableListOf<Map<String, Any?>>()
        // The not-selected label is passed apart from VALUE_LIST, yet it is expected as an entry
        // of its own alongside the values.
        val args = mapOf("TITLE" to "키 선택", "BUTTON_TEXT" to "완료", "NOT_SELECTED" to "선택 안 함",
            "VALUE_LIST" to arrayListOf("155cm", "160cm"))
        val sheet = openSheet<ItemSelectSheet>(main, sheetFactory(ActionStyle.BOTTOM_PICKER) { ItemSelectSheet() }, ActionStyle.BOTTOM_PICKER, args, "picker") { results += it }
        val decor = sheet.dialog!!.window!!.decorView
        // The decor is drawn first so that the texts are read from a rendered frame.
        draw(decor)
        val shown = texts(decor)
        assertTrue(shown.toString(), listOf("키 선택", "선택 안 함", "155cm", "160cm", "완료").all { it in shown })
        // Nothing tapped yet: the "not selected" entry is the choice.
        assertEquals("선택 안 함", sheet.viewModel.selection.value)

        val root = sheetRoot(sheet)
        // Selecting a value only updates the view model; nothing reaches the results list yet.
        clickable(root).first { "160cm" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting on the view model rather than the screen makes sure the selection has landed
        // before the button reads it.
        settle { sheet.viewModel.selection.value == "160cm" }
        // The decor is redrawn after the selection changed, before the button is looked up and
        // tapped.
        draw(decor)
        clickable(root).first { "완료" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        // Any other keys in the result are filtered out, so only the returned value is compared,
        // and the one-element list also checks that the button reported exactly once.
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
