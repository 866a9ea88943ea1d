package app.ui3

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.views
import androidx.compose.ui.node.RootForTest
import com.garlatec.android.ui.activity.folder.FolderDetailActivity
import kotlinx.coroutines.runBlocking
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
import storage.datastore.DataStorePreferences

/**
 * The share sheet (ActionStyle.SHARE) as the program opens it: a member's folder of all likes ("전체"), opened from the like
 * tab's folder page, offers "Share folder"; the sheet shows the folder's owner, and "more" hands the folder's link,
 * marked with the channel it went out through, to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ShareSheetTest {
    @Test
    fun theFolderShareButtonOpensTheSheetWhichSharesTheFoldersLink() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        val member = store.members.first()
        signInMember(member.get("sno").asLong)
        val likes = store.goods.take(2)
        likes.forEach { store.userState("m${member.get("sno").asLong}").likes[it.get("sno").asLong] = 0L }

        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tapText(decor, "찜")
        settle(rounds = 30) { null }
        tapText(decor, app.getString(R.string.like_folder_tab))
        val all = "전체"
        settle(rounds = 40) { draw(decor); texts(decor).takeIf { all in it } } ?: throw AssertionError(texts(decor).toString())
        tapText(decor, all)
        val request = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the folder opened nothing")
        val resolved = app.packageManager.resolveActivity(request, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val detail = Robolectric.buildActivity(FolderDetailActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val root = detail.window.decorView
        val shareText = app.getString(R.string.share_my_folder)
        settle { draw(root); texts(root).takeIf { shareText in it && likes.all { g -> g.get("name").asString in it } } }
            ?: throw AssertionError(texts(root).toString())
        tapText(root, shareText)

        val sheet = settle { detail.supportFragmentManager.fragments.filterIsInstance<ShareSheetFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no share sheet")
        val sheetDecor = sheet.dialog!!.window!!.decorView
        val more = app.getString(R.string.share_more)
        settle { draw(sheetDecor); texts(sheetDecor).takeIf { more in it } } ?: throw AssertionError(texts(sheetDecor).toString())
        // The folder card is a Compose view of its own inside the sheet.
        val card = views(sheetDecor).filterIsInstance<RootForTest>().flatMap { texts(it as android.view.View) }
        assertTrue(card.toString(), member.get("name").asString in card.joinToString())

        clickable(sheetRoot(sheet)).first { more in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = settle { shadowOf(detail).nextStartedActivity } ?: throw AssertionError("nothing was shared")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/web/folders/0?from=MORE"))
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
