package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import action.ActionStyle
import com.garlatec.android.clickText
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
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
 * The folder name sheet (ActionStyle.FOLDER_NAME) opened from the main screen the way the program's
 * dialog handler opens it (a folder rename passes the folder's title; a new folder passes "").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FolderNameSheetTest {
    @Test
    fun theSheetStartsFromTheTitleAndReturnsTheTypedNameButNoEmptyName() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        val sheet = openSheet<RenameFolderSheet>(main, sheetFactory(ActionStyle.FOLDER_NAME) { RenameFolderSheet() }, ActionStyle.FOLDER_NAME, mapOf("title" to "봄 코디"), "folder-name") { result = it }
        val root = sheetRoot(sheet)
        val field = all(root).first { it.config.contains(SemanticsActions.SetText) }
        assertEquals("봄 코디", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // An emptied name can't be submitted: the button is disabled and nothing comes back.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        settle(60) { false }
        val button = all(sheetRoot(sheet)).first { n -> texts(n).contains("확인") && n.config.contains(SemanticsActions.OnClick) }
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        assertNull(result)

        // A typed name comes back under "title" and the sheet closes.
        all(sheetRoot(sheet)).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("여름 원피스"))
        settle(60) { false }
        clickText(sheetRoot(sheet), "확인")
        settle(60) { result != null }
        assertEquals(mapOf("title" to "여름 원피스"), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
