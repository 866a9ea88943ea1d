/*
 * Drives the folder list editor end to end under Robolectric. The test stores two folders for the
 * first backend member, signs that member in, and walks the main screen's like tab to its folder
 * page. It then checks that the reorder button's intent resolves to FolderEditActivity and builds
 * that activity by hand. Next it deletes one folder through the question dialog, cancelling first
 * and then confirming, and checks both the backend store and the screen. Finally it checks that
 * back asks before leaving and that Complete finishes with RESULT_OK. deleteIcon finds a row's
 * delete control by its position beside the title.
 */
package com.garlatec.android.ui.activity.folder

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import backend.FolderRecord
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.innermostNode
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import storage.datastore.DataStorePreferences

/**
 * The folder list editor from the like tab's folder page ("Reorder folders", the program's FOLDER_EDIT request):
 * it lists the member's folders; a folder's delete icon asks first and, once confirmed, deletes the folder at the
 * backend and from the list; closing after such an edit asks before leaving; Complete saves the order and closes
 * the editor as updated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderEditJobTest {
    @Test
    fun aFolderDeletedInTheEditorLeavesTheBackendAndTheEditorClosesAsUpdated() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        // The flag goes into the app's DataStore preferences before the main screen starts, so the
        // like tab can read it when it first shows.
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        signInMember(member)
        val user = store.userState("m$member")
        // Both folders go straight into the member's state in the backend store, so the folder
        // page lists them: gone is deleted below, and kept must survive the deletion.
        val gone = FolderRecord(store.nextId(), "여행 코디").also { user.folders.add(it) }
        val kept = FolderRecord(store.nextId(), "데일리룩").also { user.folders.add(it) }

        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tapNode(decor) { it == "찜" }
        settle(rounds = 30) { null }
        tapNode(decor) { it == app.getString(R.string.like_folder_tab) }
        settle(rounds = 40) { draw(decor); texts(decor).takeIf { gone.title in it } } ?: throw AssertionError(texts(decor).toString())
        tapNode(decor) { it == app.getString(R.string.edit_folder_order) }

        // Robolectric records started activities instead of launching them, so the intent comes
        // from the shadow and is resolved through the manifest to prove its action maps to
        // FolderEditActivity.
        val request = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the edit button opened nothing")
        assertEquals("com.meltatec.intent.action.FOLDER_EDIT", request.action)
        val resolved = app.packageManager.resolveActivity(request, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        assertEquals(FolderEditActivity::class.java.name, resolved)
        // setClassName pins the intent to the resolved class, and setup runs the activity through
        // its start before the listing is checked.
        val editor = Robolectric.buildActivity(FolderEditActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val root = editor.window.decorView
        settle { draw(root); texts(root).takeIf { gone.title in it && kept.title in it } }
            ?: throw AssertionError("the folders are not listed: " + texts(root))

        // The folder's delete icon, on its row: cancelled, the folder stays.
        fun askDelete(): AlertDialog {
            // askDelete runs twice, once to cancel and once to confirm; each run taps the icon
            // again and waits for a showing AlertDialog.
            deleteIcon(root, gone.title!!).config[SemanticsActions.OnClick].action!!()
            return settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no question")
        }
        askDelete().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(rounds = 10) { null }
        // The folder is looked up by sno, so only this record counts, whatever its title.
        assertTrue(user.folders.any { it.sno == gone.sno })
        askDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // settle keeps retrying until the store drops the folder's sno; only after that is the
        // screen checked for the title's absence.
        settle { user.folders.none { it.sno == gone.sno } } ?: throw AssertionError("the backend still keeps the folder")
        settle { draw(root); texts(root).takeIf { gone.title !in it } } ?: throw AssertionError(texts(root).toString())
        assertTrue(user.folders.any { it.sno == kept.sno })

        // After the edit, the back key asks before leaving; cancelled, the editor stays.
        editor.onBackPressedDispatcher.onBackPressed()
        val question = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("closing did not ask")
        // The negative answer must leave the editor open, as the isFinishing check below shows.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(rounds = 10) { null }
        assertFalse(editor.isFinishing)

        tapNode(root) { it == editor.getString(R.string.complete) }
        // takeIf turns false into null, so settle keeps waiting until the activity is finishing.
        settle { editor.isFinishing.takeIf { it } } ?: throw AssertionError("Complete did not close the editor")
        // RESULT_OK is the result the editor leaves for its caller after Complete.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    /** The clickable node on the same row as the folder [title], left of it: the row's delete icon. */
    private fun deleteIcon(root: View, title: String): SemanticsNode {
        val text = settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } } }!!
        val bounds = text.boundsInRoot
        // A node matches when it is clickable, its vertical centre lies in the title's top..bottom
        // and its right edge is at or left of the title's left. For example, with title bounds top
        // 100, bottom 140 and left 80, a clickable spanning x 16..56 with centre y 120 matches.
        return settle {
            draw(root)
            innermostNode(root) { n ->
                SemanticsActions.OnClick in n.config && n.boundsInRoot.center.y in bounds.top..bounds.bottom && n.boundsInRoot.right <= bounds.left
            }
        } ?: throw AssertionError("no delete icon beside $title")
    }

    companion object {
        lateinit var store: BackendStore
        /**
         * A getter, so the member's sno is read from the store's first member record on every use.
         */
        val member get() = store.members.first().get("sno").asLong

        @JvmStatic
        @BeforeClass
        fun backend() {
            // With @BeforeClass this runs once for the class, and the store it returns is shared
            // by its tests.
            store = startBackend()
        }
    }
}
