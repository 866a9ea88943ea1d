package com.garlatec.android.ui.activity.folder

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.deeplink.DeeplinkTarget
import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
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

/**
 * The liked goods editor as the like tab's goods page opens it ("편집", the program's FOLDER_GOODS_EDIT request with
 * the page's filters): it shows the member's liked goods; a selected goods is unliked at the backend once the question
 * is confirmed and leaves the list; closing then tells the like tab that goods were deleted (RESULT_OK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderGoodsEditJobTest {
    @Test
    fun aSelectedGoodsIsUnlikedOnConfirmAndTheEditorClosesAsChanged() {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        signInMember(member)
        val user = store.userState("m$member")
        val likes = store.goods.take(2)
        likes.forEach { user.likes[it.get("sno").asLong] = 0L }

        // The request the like tab's goods page sends from its "편집" (app.injection2.EditFilterReference): the page's
        // filters (none chosen here) as the editor's TARGET.
        val request = NavigationRequest.fromTarget(DeeplinkTarget.FOLDER_GOODS_EDIT(null, null, false)).toIntent(app)
        assertEquals("com.meltatec.intent.action.FOLDER_GOODS_EDIT", request.action)
        val resolved = app.packageManager.resolveActivity(request, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        assertEquals(FolderGoodsEditActivity::class.java.name, resolved)
        val editor = Robolectric.buildActivity(FolderGoodsEditActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val root = editor.window.decorView
        settle { draw(root); texts(root).takeIf { name(likes[0]) in it && name(likes[1]) in it } }
            ?: throw AssertionError("the liked goods are not shown: " + texts(root))

        // A tap on the card selects it; Delete asks, and only the confirmed answer unlikes it.
        val card = settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name(likes[0]) } } }!!
        // The selection overlay covers the whole card, over the card's own click: the last of the largest clickables there.
        val overlay = settle { draw(root); roots(root).flatMap { clickable(it) }.filter { it.boundsInRoot.contains(card.boundsInRoot.center) }.sortedBy { it.boundsInRoot.width * it.boundsInRoot.height }.lastOrNull() }
            ?: throw AssertionError("the card can't be selected")
        overlay.config[SemanticsActions.OnClick].action!!()
        settle(rounds = 10) { null }
        tapNode(root) { it == editor.getString(R.string.delete) }
        val question = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no question")
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val sno = likes[0].get("sno").asLong
        settle { !user.likes.containsKey(sno) } ?: throw AssertionError("the backend still keeps the like of $sno")
        settle { draw(root); texts(root).takeIf { name(likes[0]) !in it } } ?: throw AssertionError(texts(root).toString())
        assertTrue(user.likes.containsKey(likes[1].get("sno").asLong))

        editor.onBackPressedDispatcher.onBackPressed()
        settle { editor.isFinishing.takeIf { it } } ?: throw AssertionError("closing did not close the editor")
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    private fun name(goods: JsonObject) = goods.get("name").asString

    companion object {
        lateinit var store: BackendStore
        val member get() = store.members.first().get("sno").asLong

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
