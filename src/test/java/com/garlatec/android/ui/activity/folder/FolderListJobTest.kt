package com.garlatec.android.ui.activity.folder

import android.content.DialogInterface
import android.view.View
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.di.ComponentApplication
import app.injection2.LikedFolderFragment
import app.ui3.RenameFolderSheet
import backend.BackendStore
import backend.FolderRecord
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.node
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import storage.datastore.DataStorePreferences

/**
 * The like tab's folder page for a member: the new-folder tile asks for a name on the program's folder name sheet and
 * makes the folder at the backend, listed at once; a folder's edit renames it the same way,
 * and its card shows the new name; a folder's delete, once confirmed, takes it from the backend and the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderListJobTest {
    @Test
    fun aNewFolderARenameAndADeleteReachTheBackendAndThePage() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        signInMember(store.members.first().get("sno").asLong)
        val user = store.userState("m" + store.members.first().get("sno").asLong)
        val daily = FolderRecord(store.nextId(), "데일리룩").also { user.folders.add(it) }

        stopEndlessAnimations() // a menu's popup window polls its place on every frame
        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tapNode(decor) { it == "찜" }
        settle(rounds = 30) { null }
        tapNode(decor) { it == app.getString(R.string.like_folder_tab) }
        settle(rounds = 40) { draw(decor); texts(decor).takeIf { daily.title in it } } ?: throw AssertionError(texts(decor).toString())

        // The new-folder tile: the name typed on the sheet becomes a folder at the backend and on the page.
        tapNode(decor) { it == "서랍 추가하기" }
        name(main.supportFragmentManager, "여름 원피스")
        val made = settle { user.folders.firstOrNull { it.title == "여름 원피스" } } ?: throw AssertionError("the backend has no new folder")
        settle { draw(decor); texts(decor).takeIf { made.title in it } } ?: throw AssertionError(texts(decor).toString())

        // Each folder is listed once, however far the page loaded.
        val page = fragments(main.supportFragmentManager).filterIsInstance<LikedFolderFragment>().single()
        val folders = page.userViewModel.itemsState.value.map { it.folderState.value.sno }
        assertEquals(folders.toString(), folders.distinct(), folders)
        // A folder's edit, from its card's menu: it asks for the new name, which the backend and the folder's card then show.
        menu(decor, "데일리룩", app.getString(R.string.folder_modify))
        name(main.supportFragmentManager, "출근룩")
        settle { daily.title.takeIf { it == "출근룩" } } ?: throw AssertionError("the backend kept the name ${daily.title}")
        settle { draw(decor); texts(decor).takeIf { "출근룩" in it && "데일리룩" !in it } } ?: throw AssertionError(texts(decor).toString())

        // A folder's delete asks first; confirmed, the folder leaves the backend and the page.
        menu(decor, "여름 원피스", app.getString(R.string.folder_delete))
        val question = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("the delete did not ask")
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { user.folders.none { it.sno == made.sno } } ?: throw AssertionError("the backend still keeps ${made.title}")
        settle { draw(decor); texts(decor).takeIf { made.title !in it && "출근룩" in it } } ?: throw AssertionError(texts(decor).toString())
    }

    /** Opens the menu of the folder card titled [title] (its more icon) and taps [item] on the menu's popup window. */
    private fun menu(decor: View, title: String, item: String) {
        val card = settle { draw(decor); node(decor) { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("서랍리스트") && title in texts(it) } }
            ?: throw AssertionError(texts(decor).toString())
        clickable(card).last().config[SemanticsActions.OnClick].action!!()
        val windows = { WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } } }
        val popup = settle { windows().flatMap { roots(it) }.firstOrNull { item in texts(it) } } ?: throw AssertionError("no menu with $item")
        clickText(popup, item)
    }

    /** Types [text] into the folder name sheet that shows and confirms it. */
    private fun name(manager: FragmentManager, text: String) {
        val sheet = settle { sheets(manager).firstOrNull { it.dialog?.isShowing == true } } ?: throw AssertionError("no folder name sheet")
        all(sheetRoot(sheet)).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(rounds = 20) { null }
        clickText(sheetRoot(sheet), "확인")
    }

    private fun sheets(manager: FragmentManager): List<RenameFolderSheet> = fragments(manager).filterIsInstance<RenameFolderSheet>()

    @After
    fun restore() = restoreRecomposers()

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
