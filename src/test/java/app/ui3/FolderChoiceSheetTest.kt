package app.ui3

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.di.AppComponent
import app.di.ComponentApplication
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
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        settle(3) { null }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        val work = runBlocking(Dispatchers.IO) { component.folderRepository.get().addFolder("출근룩") }
        val summer = runBlocking(Dispatchers.IO) { component.folderRepository.get().addFolder("여름 코디") }
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers FOLDER_CHOOSE with FolderChoiceFragment.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.FOLDER_CHOOSE) FolderChoiceFragment().apply { arguments = bundle } else null
        }
        val results = mutableListOf<Map<String, Any?>>()
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(DialogEvent.ComponentActionSkinInfo(ActionStyle.FOLDER_CHOOSE,
                mapOf("folder_sno" to summer.sno), onResult = { results += it }, tag = "folders"))
        }
        val sheet = settle { main.supportFragmentManager.findFragmentByTag("folders") as FolderChoiceFragment? }!!
        val decor = sheet.dialog!!.window!!.decorView
        val shown = settle { draw(decor); texts(decor).takeIf { "출근룩" in it } } ?: throw AssertionError(texts(decor).toString())
        // The goods' own folder is no choice.
        assertFalse(shown.toString(), "여름 코디" in shown)

        val root = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        clickable(root).first { "출근룩" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        assertEquals(work.sno, (results.single()["folder_result"] as Folder).sno)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
