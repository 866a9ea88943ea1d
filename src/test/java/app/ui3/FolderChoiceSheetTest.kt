/*
 * Drives the folder-choice sheet over the main screen under Robolectric. The test adds two folders
 * through the app's own folder repository and opens the sheet with one of them as the goods'
 * current folder. It then reads the texts the dialog draws. The sheet's result callback appends
 * each map it returns to a list, so a tap is checked by waiting until that list fills. The backend
 * starts once for the whole class, and the test starts the main screen before it adds the folders
 * and opens the sheet.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import action.ActionStyle
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The folder-choice sheet (ActionStyle.FOLDER_CHOOSE): it lists the member's like folders from the backend but
 * the one the goods are in now ("folder_sno"), and a tapped folder goes back to the caller as "folder_result".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FolderChoiceSheetTest {
    @Test
    fun theSheetListsTheOtherFoldersAndReturnsTheTappedOne() {
        val main = startMainScreen()
        // The block always gives null, so this call only lets the main screen run a few rounds
        // before the repository is used.
        settle(3) { null }
        // Both casts assume the test application implements ComponentApplication and hands out an
        // AppComponent; if either cast fails, a ClassCastException fails the test.
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // runBlocking on Dispatchers.IO runs the repository call on an IO thread and still waits
        // for the created Folder, whose sno is needed later.
        val work = runBlocking(Dispatchers.IO) { component.folderRepository.get().addFolder("출근룩") }
        // This folder becomes the goods' current folder, so it is the one the sheet must leave
        // out.
        val summer = runBlocking(Dispatchers.IO) { component.folderRepository.get().addFolder("여름 코디") }
        // A list is used rather than a single value, so the single() call at the end also fails if
        // the sheet reports more than once.
        val results = mutableListOf<Map<String, Any?>>()
        val sheet = openSheet<FolderChoiceFragment>(main, sheetFactory(ActionStyle.FOLDER_CHOOSE) { FolderChoiceFragment() },
            ActionStyle.FOLDER_CHOOSE, mapOf("folder_sno" to summer.sno), "folders") { results += it }
        val decor = sheet.dialog!!.window!!.decorView
        // The wait succeeds only once the other folder's name is drawn, so the absence check below
        // never runs against a list that has not loaded yet.
        val shown = settle { draw(decor); texts(decor).takeIf { "출근룩" in it } } ?: throw AssertionError(texts(decor).toString())
        // The goods' own folder is no choice.
        assertFalse(shown.toString(), "여름 코디" in shown)

        val root = sheetRoot(sheet)
        // The test invokes the node's OnClick semantics action directly instead of simulating a
        // touch; a node without a handler makes action!! throw.
        clickable(root).first { "출근룩" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        // Comparing sno against the folder created first shows the returned Folder is the tapped
        // one, not the current one.
        assertEquals(work.sno, (results.single()["folder_result"] as Folder).sno)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // This runs once before the class's tests, so every test in the class shares one
            // backend.
            startBackend()
        }
    }
}
