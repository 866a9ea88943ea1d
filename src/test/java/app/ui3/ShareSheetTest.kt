/*
 * Checks the folder share sheet in two ways. The first test reaches it through the real screens,
 * from the like tab's folder list into a folder detail and its share button. The second opens it
 * directly over the main screen with ShareParams built by hand. The first test sets up its state
 * before any screen starts: a stored preference flag, a signed-in member and two liked goods. Each
 * later step then waits for its text before it taps. The second test turns on Robolectric's
 * activity checks and registers package manager entries itself, so the story button can be driven
 * once with no matching app and once with one.
 */
package app.ui3

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import action.ActionStyle
import androidx.compose.ui.semantics.SemanticsActions
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.tapTextUntil
import com.garlatec.android.texts
import com.garlatec.android.views
import androidx.compose.ui.node.RootForTest
import com.garlatec.android.ui.activity.folder.FolderDetailActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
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
        // The preference is written before the main screen starts; the cast assumes the provider
        // is a DataStorePreferences.
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        val member = store.members.first()
        signInMember(member.get("sno").asLong)
        val likes = store.goods.take(2)
        // Each liked goods is stored in the member's user state, whose key is m followed by the
        // member's sno, with 0L as the value.
        likes.forEach { store.userState("m${member.get("sno").asLong}").likes[it.get("sno").asLong] = 0L }

        val main = startMainScreen()
        val decor = main.window.decorView
        val folderTab = app.getString(R.string.like_folder_tab)
        val all = "전체"
        // A null from tapTextUntil means the condition was never met; the test then fails with the
        // texts on screen.
        tapTextUntil(decor, "찜") { folderTab in texts(decor) } ?: throw AssertionError(texts(decor).toString())
        tapTextUntil(decor, folderTab) { draw(decor); all in texts(decor) } ?: throw AssertionError(texts(decor).toString())
        tapText(decor, all)
        // Robolectric only records the folder page's intent, so the intent is taken from here
        // instead of a running screen.
        val request = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the folder opened nothing")
        // The intent is resolved through the package manager to its activity class. That class is
        // then built and set up by hand with the same intent in place of a real navigation.
        val resolved = app.packageManager.resolveActivity(request, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val detail = Robolectric.buildActivity(FolderDetailActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val root = detail.window.decorView
        val shareText = app.getString(R.string.share_my_folder)
        // The wait needs the share text and both liked goods' names, so the folder's contents have
        // loaded before the share button is tapped.
        settle { draw(root); texts(root).takeIf { shareText in it && likes.all { g -> g.get("name").asString in it } } }
            ?: throw AssertionError(texts(root).toString())
        tapText(root, shareText)

        val sheet = settle { detail.supportFragmentManager.fragments.filterIsInstance<ShareSheetFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no share sheet")
        val sheetDecor = sheet.dialog!!.window!!.decorView
        val more = app.getString(R.string.share_more)
        // The wait ends once the "more" entry is drawn, which is needed before the sheet's
        // clickable nodes are searched.
        settle { draw(sheetDecor); texts(sheetDecor).takeIf { more in it } } ?: throw AssertionError(texts(sheetDecor).toString())
        // The folder card is a Compose view of its own inside the sheet.
        val card = views(sheetDecor).filterIsInstance<RootForTest>().flatMap { texts(it as android.view.View) }
        // The owner's name is looked for in all the card's texts joined together, so it may sit
        // inside any one of them.
        assertTrue(card.toString(), member.get("name").asString in card.joinToString())

        clickable(sheetRoot(sheet)).first { more in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = settle { shadowOf(detail).nextStartedActivity } ?: throw AssertionError("nothing was shared")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // endsWith pins only the folder path and the from=MORE marker of the channel tapped, not
        // the host.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/web/folders/0?from=MORE"))
    }

    /**
     * "Story" saves the folder card as a PNG in the device's pictures (MediaStore) and hands it to Instagram's story
     * composer as a sticker (UiEffectHandler.shareToInstagramStory); without Instagram the store opens on its page.
     * Either way the picture is deleted a second later and the sheet closes.
     */
    @Test
    fun theStoryButtonHandsTheFolderCardToInstagramOrOpensItsStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        settle(3) { false }
        // As on a device, an intent no installed app takes throws ActivityNotFoundException.
        shadowOf(app).checkActivities(true)
        // install registers an activity and an intent filter with the shadow package manager.
        // CATEGORY_DEFAULT is added because resolving with MATCH_DEFAULT_ONLY, as implicit starts
        // do, only matches filters that carry it.
        fun install(component: ComponentName, filter: IntentFilter) = shadowOf(app.packageManager).run {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // Only the market: handler is present at first, so the story button's fallback has
        // somewhere to go instead of throwing.
        install(ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })
        // Only the share type, the link and the two names are set; the other two data fields are
        // null and the extra map is empty.
        val params = ShareParams(ShareParams.Data(ShareParams.ShareType.FOLDER, "https://m.example.test/web/folders/7", "Mina", "Summer", null, null), emptyMap())
        // Each call opens a fresh sheet, taps the story entry and returns the intent the host
        // started, after checking that the sheet called back and closed.
        fun shareToStory(): Intent {
            var closed = false
            // The callback only marks that the sheet returned; its map is not read.
            val sheet = openSheet<ShareSheetFragment>(main, sheetFactory(ActionStyle.SHARE) { ShareSheetFragment() }, ActionStyle.SHARE, mapOf("DATA_TO_SHARE" to params), "share") { closed = true }
            clickable(sheetRoot(sheet)).first { app.getString(R.string.share_instagram_story) in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            val started = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("nothing was started")
            settle { closed }
            assertFalse(sheet.dialog?.isShowing == true)
            return started
        }

        // No activity takes the story action yet, so the store page for the story app's package is
        // what opens.
        assertEquals("market://details?id=com.instagram.android", shareToStory().dataString)

        // Registering the story activity with an image/png data type lets the next share resolve
        // to it.
        install(ComponentName("com.instagram.android", "com.instagram.share.AddToStoryActivity"), IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addDataType("image/png") })
        val story = shareToStory()
        assertEquals("com.instagram.share.ADD_TO_STORY", story.action)
        // Resolving with flags 0 confirms that the intent reaches the package that was just
        // registered.
        assertEquals("com.instagram.android", app.packageManager.resolveActivity(story, 0)?.activityInfo?.packageName)
        assertEquals("image/png", story.type)
        assertEquals("#212121", story.getStringExtra("top_background_color"))
        val sticker = story.getParcelableExtra<Uri>("interactive_asset_uri")!!
        // The sticker must be a URI under the MediaStore images collection, that is, the saved
        // picture rather than a file path.
        assertTrue(sticker.toString(), sticker.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/"))
        // The last insert into the images collection is taken as the saved card; its MIME type
        // must match the intent's type.
        val saved = shadowOf(app.contentResolver).insertStatements.last { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The shadow resolver records each deleted URI, so finding the sticker there shows the
        // picture was removed by the time the sheet had closed.
        assertTrue(sticker in shadowOf(app.contentResolver).deletedUris)
    }

    companion object {
        /**
         * This is lateinit and set in the BeforeClass hook; reading it before that hook runs
         * throws UninitializedPropertyAccessException.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // startBackend's returned store is kept so both tests can read members and goods and
            // change the member's likes.
            store = startBackend()
        }
    }
}
