/*
 * Runs two tests on the cover of a folder's detail screen under Robolectric, each with a member
 * signed in and a folder written straight into the backend store. The first follows a picked photo
 * from the edit mode's cover, through the attach sheet's album and the content picker's result.
 * Tapping Complete must store a cover URL that ends with a key of the backend's uploads. The
 * second gives the folder a cover URL and samples a rendered pixel of the cover editor. The pixel
 * must not be white.
 */
package app.delivery2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callbacks.PhotoAlbumFragment
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.FolderRecord
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.folder.FolderDetailActivity
import java.io.File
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

/**
 * Photo attach from the folder detail (the like tab's FOLDER_DETAIL request): in edit mode the cover opens the
 * program's attach-photo sheet, whose album asks the device's content picker for one image; the picked photo becomes
 * the cover, and Complete uploads it and saves it as the folder's cover at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderCoverPhotoTest {
    @Test
    fun aPhotoPickedOnTheAttachSheetIsSavedAsTheFoldersCover() {
        val app = RuntimeEnvironment.getApplication()
        // Granting these permissions up front lets the album go straight to the picker, without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        signInMember(member)
        // The folder goes into the member's state under user key m plus the member sno, with an id
        // from nextId.
        val folder = FolderRecord(store.nextId(), "커버 코디").also { store.userState("m$member").folders.add(it) }
        // The like maps the first goods' sno to the folder's sno, which files that goods in the
        // folder.
        store.userState("m$member").likes[store.goods[0].get("sno").asLong] = folder.sno
        startMainScreen()
        // The request is turned into an intent, then pinned to FolderDetailActivity so Robolectric
        // can build that activity directly.
        val request = NavigationRequest(action = "com.meltatec.intent.action.FOLDER_DETAIL", extras = mapOf("folder_sno" to folder.sno)).toIntent(app)
        val detail = Robolectric.buildActivity(FolderDetailActivity::class.java, request.setClassName(app, FolderDetailActivity::class.java.name)).setup().get()
        val root = detail.window.decorView
        // The detail counts as loaded once the folder title shows.
        settle { draw(root); texts(root).takeIf { folder.title in it } } ?: throw AssertionError(texts(root).toString())

        tapText(root, detail.getString(R.string.edit))
        // The cover editor is found by its icon's content description, which edit mode shows.
        val cover = settle { draw(root); node(root) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("사진 첨부 아이콘") } }
            ?: throw AssertionError("no cover editor: " + texts(root))
        // The icon itself may not be clickable, so the test walks up its parents to the first node
        // with a click action; first throws if none has one.
        generateSequence(cover) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Waits for a PhotoAlbumFragment whose view exists, meaning the sheet has been created.
        val sheet = settle { detail.supportFragmentManager.fragments.filterIsInstance<PhotoAlbumFragment>().firstOrNull { it.view != null } }
            ?: throw AssertionError("no attach-photo sheet: " + detail.supportFragmentManager.fragments)
        tapText(sheet.requireView(), app.getString(R.string.feat_photo_album))
        // The album's picker intent is recorded, not launched, so its action is checked directly.
        val pick = settle { shadowOf(detail).nextStartedActivity } ?: throw AssertionError("the album opened no picker")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        // The device's picker answers with a photo.
        val photo = File(app.cacheDir, "picked.jpg").apply {
            // Writes a 64 by 64 red JPEG into the cache folder as the image the picker returns.
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // receiveResult delivers RESULT_OK with the file's Uri to the detail, as if the picker had
        // answered.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits for the Complete label to show; the result is not needed.
        settle { draw(root); texts(root).takeIf { detail.getString(R.string.complete) in it } }
        tapText(root, detail.getString(R.string.complete))
        // Polls the folder record until the backend has written a cover URL into it.
        val saved = settle { folder.coverImage } ?: throw AssertionError("the cover was not saved: " + texts(root))
        // The saved URL must end with the key of an upload the backend received.
        assertTrue(saved, store.uploads.keys.any { saved.endsWith(it) })
    }

    @Test
    fun aFoldersCoverShowsInTheCoverEditor() {
        val app = RuntimeEnvironment.getApplication()
        signInMember(member)
        val goodsSno = store.goods[1].get("sno").asLong
        // The third argument sets the cover URL to a goods image that the backend serves.
        val folder = FolderRecord(store.nextId(), "커버 있는 코디", System.getProperty("backend.url") + "/static/goods/$goodsSno.png")
            .also { store.userState("m$member").folders.add(it) }
        store.userState("m$member").likes[goodsSno] = folder.sno
        startMainScreen()
        val request = NavigationRequest(action = "com.meltatec.intent.action.FOLDER_DETAIL", extras = mapOf("folder_sno" to folder.sno)).toIntent(app)
        val detail = Robolectric.buildActivity(FolderDetailActivity::class.java, request.setClassName(app, FolderDetailActivity::class.java.name)).setup().get()
        val root = detail.window.decorView
        settle { draw(root); texts(root).takeIf { folder.title in it } } ?: throw AssertionError(texts(root).toString())

        tapText(root, detail.getString(R.string.edit))
        // The parent of the icon is the cover area; its window bounds give the point to sample.
        val cover = settle { draw(root); node(root) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("사진 첨부 아이콘") }?.parent?.boundsInWindow }
            ?: throw AssertionError("no cover editor: " + texts(root))
        // The middle of the cover's top edge shows the (dark) cover photo, not a white surface over it.
        val shown = settle(40) {
            // Each round renders the whole decor view into a new bitmap and reads the pixel at the
            // cover's horizontal centre, 30 pixels below its top edge.
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
                .getPixel(cover.center.x.toInt(), cover.top.toInt() + 30).takeIf { it != Color.WHITE }
        }
        // settle gives null only if every sampled pixel stayed white.
        assertTrue("the cover editor hides the folder's cover", shown != null)
    }

    companion object {
        lateinit var store: BackendStore
        /**
         * A getter, so every read fetches the first member's sno from the store again.
         */
        val member get() = store.members.first().get("sno").asLong

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
