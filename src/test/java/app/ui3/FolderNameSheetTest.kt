package app.ui3

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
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
        val sheet = openSheet(main, "봄 코디") { result = it }
        val root = root(sheet)
        val field = all(root).first { it.config.contains(SemanticsActions.SetText) }
        assertEquals("봄 코디", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // An emptied name can't be submitted: the button is disabled and nothing comes back.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        settle(60) { false }
        val button = all(root(sheet)).first { n -> texts(n).contains("확인") && n.config.contains(SemanticsActions.OnClick) }
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        assertNull(result)

        // A typed name comes back under "title" and the sheet closes.
        all(root(sheet)).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("여름 원피스"))
        settle(60) { false }
        all(root(sheet)).first { n -> texts(n).contains("확인") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { result != null }
        assertEquals(mapOf("title" to "여름 원피스"), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    /** A FOLDER_NAME request handled as the program's dialog handler handles it. */
    private fun openSheet(main: MainActivity, title: String, onResult: (Map<String, Any?>) -> Unit): RenameFolderSheet {
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // FOLDER_NAME with RenameFolderSheet, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.FOLDER_NAME) RenameFolderSheet().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.FOLDER_NAME, mapOf("title" to title), onResult, tag = "folder-name")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("folder-name") as RenameFolderSheet
        assertTrue(sheet.dialog?.isShowing == true)
        return sheet
    }

    private fun root(sheet: RenameFolderSheet): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
