/*
 * Drives the photo picker activity and the attach-photo sheet under Robolectric against
 * DeviceMedia, a content provider registered under the media store's authority that answers every
 * query with the rows held in its companion. Each test sets DeviceMedia.rows, registers the
 * provider, starts PickPhotosActivity from a PICK_PHOTOS intent with its extras, and waits with
 * the local settle until photoListFlow holds albums. It then calls selectPhotoJob and
 * pickedPhotosJob directly and reads the view model's flows, the latest toast, the activity's
 * result or the media scanner's paths. DeviceMedia.rows is shared state, so every test that uses
 * the provider overwrites it first.
 */
package app.photopicker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.callbacks.PhotoAlbumFragment
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.main.MainActivity
import com.garlatec.android.R
import com.meltatec.feature.photo.ui.PickPhotosActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** The photo picker: the PICK_PHOTOS action as the manifest routes it, over the device's photos (a media store given by the test). */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {
    @Test
    fun thePickerShowsTheDevicesPhotosByAlbum() {
        val app = RuntimeEnvironment.getApplication()
        // Both the newer and the older image read permission are granted, so the picker can read
        // photos whichever one the platform level asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Rows are listed with descending ids; DeviceMedia returns them in exactly this order
        // whatever sort the picker requests.
        DeviceMedia.rows = listOf(DeviceMedia.photo(3, "c.jpg", "Camera"), DeviceMedia.photo(2, "b.jpg", "Screenshots"), DeviceMedia.photo(1, "a.jpg", "Camera"))
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)

        val intent = Intent("com.meltatec.intent.action.PICK_PHOTOS").setPackage(app.packageName).putExtra("number_of_photo_select", 3)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        // Resolving through the package manager checks that the manifest routes the action to
        // PickPhotosActivity, not only that the class can be built.
        assertEquals(PickPhotosActivity::class.java.name, resolved?.activityInfo?.name)
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, intent).setup().get()
        settle { picker.viewModel.photoListFlow.value.isNotEmpty() }

        // All photos first (newest first), then each album of the device.
        val albums = picker.viewModel.photoListFlow.value
        // Camera comes before Screenshots because c.jpg, the first row, is in Camera.
        assertEquals(listOf(app.getString(R.string.all_photo), "Camera", "Screenshots"), albums.map { it.name })
        assertEquals(listOf("c.jpg", "b.jpg", "a.jpg"), albums[0].photoList.map { it.displayName })
        // Camera holds c.jpg and a.jpg.
        assertEquals(2, albums[1].photoList.size)
        // The top bar shows the album on screen: all photos.
        assertTrue(texts(picker.window.decorView).toString(), app.getString(R.string.all_photo) in texts(picker.window.decorView))
    }

    @Test
    fun screenshotsAndIgnoredTypesCantBePickedAndFavouritesGetTheirAlbum() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        DeviceMedia.rows = listOf(
            DeviceMedia.photo(3, "Screenshot_1.png", "Screenshots"),
            DeviceMedia.photo(2, "anim.gif", "Download"),
            DeviceMedia.photo(1, "me.jpg", "Camera", favorite = 1),
        )
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val intent = Intent("com.meltatec.intent.action.PICK_PHOTOS").setPackage(app.packageName)
            .putExtra("check_screenshot", true).putStringArrayListExtra("ignore_image_type_list", arrayListOf("gif"))
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, intent).setup().get()
        settle { picker.viewModel.photoListFlow.value.isNotEmpty() }

        val albums = picker.viewModel.photoListFlow.value
        // After the all-photos and favourites albums, the device albums follow the rows' order:
        // Screenshots, Download, Camera.
        assertEquals(listOf(app.getString(R.string.all_photo), app.getString(R.string.favorite_photo_album), "Screenshots", "Download", "Camera"), albums.map { it.name })
        // The keys are display names, which are unique here, so associate loses no photo.
        assertEquals(mapOf("Screenshot_1.png" to false, "anim.gif" to false, "me.jpg" to true), albums[0].photoList.associate { it.displayName to it.isSelectable })
        // Only the row with IS_FAVORITE set to 1 lands in the favourites album.
        assertEquals(listOf("me.jpg"), albums[1].photoList.map { it.displayName })
    }

    @Test
    fun theAttachPhotoSheetsAlbumOpensThePickerWithTheSheetsLimits() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        DeviceMedia.rows = listOf(DeviceMedia.photo(1, "a.jpg", "Camera"))
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        // The startup initializer provider is registered by hand under the app's startup authority
        // before MainActivity is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that is already true ends the wait after its first round: 50 ms of sleep
        // plus 100 ms and then 500 ms of main-looper time.
        settle { true }

        // ActionStyle.ATTACH_PHOTO's sheet, as the sheet factory opens it, asking for 2 to 4 photos.
        val sheet = PhotoAlbumFragment().apply { arguments = bundleOf("number_of_photo_select" to 4, "minimum_number_of_photo_select" to 2) }
        sheet.show(main.supportFragmentManager, "ATTACH_PHOTO")
        settle { sheet.view != null }
        val album = app.getString(R.string.feat_photo_album)
        assertTrue(texts(sheet.requireView()).toString(), click(sheet.requireView(), album))
        var next: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so it is kept in next as
        // soon as it appears; asking again would not return it.
        settle { shadowOf(main).nextStartedActivity?.also { next = it } != null }

        val intent = next ?: throw AssertionError("the album opened no screen")
        assertEquals("com.meltatec.intent.action.PICK_PHOTOS", intent.action)
        // The picker is started from a copy of the captured intent, so the sheet's extras reach it
        // unchanged.
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, Intent(intent)).setup().get()
        settle { picker.viewModel.photoListFlow.value.isNotEmpty() }
        assertEquals(4, picker.viewModel.maxSelectCount)
        assertEquals(2, picker.viewModel.minSelectCount)
        assertEquals(listOf("a.jpg"), picker.viewModel.photoListFlow.value[0].photoList.map { it.displayName })

        // The user picks the photo and attaches it: the picker answers the sheet with its uri.
        val photo = picker.viewModel.photoListFlow.value[0].photoList[0]
        runBlocking { selectPhotoJob(picker.viewModel, photo, true, picker) }
        runBlocking { pickedPhotosJob(picker.viewModel, picker) }
        // settle gives up without failing after its rounds, so the assertion below is what reports
        // a picker that never finished.
        settle { picker.isFinishing }
        assertTrue(picker.isFinishing)
        val answer = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        assertEquals(listOf(photo.uri), answer.resultIntent.getParcelableArrayListExtra<Uri>("picked_photo"))
        // The result is handed back to the main activity together with the intent that started the
        // picker, so the sheet's result callback receives it.
        shadowOf(main).receiveResult(intent, answer.resultCode, answer.resultIntent)
        settle { sheet.viewModel.hasPicked }
        assertTrue(sheet.viewModel.hasPicked)
    }

    @Test
    fun theAttachPhotoSheetsCameraTakesAPhotoIntoTheAppsPicturesAndAddsItToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        // The device has a camera (the camera app is the device's: a stand-in that answers with a result).
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { true }
        val sheet = PhotoAlbumFragment()
        sheet.show(main.supportFragmentManager, "ATTACH_PHOTO")
        settle { sheet.view != null }

        assertTrue(click(sheet.requireView(), app.getString(R.string.feat_photo_camera)))
        var next: Intent? = null
        settle { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        val capture = next ?: throw AssertionError("the camera button opened no camera")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: throw AssertionError("no output file")
        // The output uri must end in .jpg, as the file the camera app writes into.
        assertTrue(output.toString(), output.toString().endsWith(".jpg"))

        // The camera app took the photo: it is handed to the media scanner (the device's gallery).
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null)
        settle { true }
        // Exactly one path, the output uri's string, must have been handed to the media scanner.
        assertEquals(setOf(output.toString()), ShadowMediaScannerConnection.getSavedPaths())
        // Taking a photo with the camera does not set the sheet's hasPicked.
        assertTrue(!sheet.viewModel.hasPicked)
    }

    @Test
    fun tooSmallPhotosAndPhotosPastTheLimitAreRefusedWithAMessage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        DeviceMedia.rows = listOf(
            DeviceMedia.photo(3, "small.jpg", "Camera", size = 299),
            DeviceMedia.photo(2, "b.jpg", "Camera"),
            DeviceMedia.photo(1, "a.jpg", "Camera"),
        )
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        // A limit of 1 means a second selected photo goes past the limit.
        val intent = Intent("com.meltatec.intent.action.PICK_PHOTOS").setPackage(app.packageName).putExtra("number_of_photo_select", 1)
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, intent).setup().get()
        settle { picker.viewModel.photoListFlow.value.isNotEmpty() }
        // The all-photos album lists the rows newest first, so the list destructures as small, b,
        // a.
        val (small, b, a) = picker.viewModel.photoListFlow.value[0].photoList

        runBlocking { selectPhotoJob(picker.viewModel, small, true, picker) }
        settle { true }
        assertEquals(app.getString(R.string.review_image_too_small, 300), toastText())
        runBlocking { selectPhotoJob(picker.viewModel, b, true, picker) }
        // a is refused because b already fills the single place.
        runBlocking { selectPhotoJob(picker.viewModel, a, true, picker) }
        settle { true }
        assertEquals(app.getString(R.string.review_image_count_exceeded, 1), toastText())
        assertEquals(listOf(b), picker.viewModel.selectedPhotosFlow.value)
        // Unticking frees the place again.
        runBlocking { selectPhotoJob(picker.viewModel, b, false, picker) }
        // Once b is unticked, a takes the freed place, and the selection holds only a.
        runBlocking { selectPhotoJob(picker.viewModel, a, true, picker) }
        assertEquals(listOf(a), picker.viewModel.selectedPhotosFlow.value)
    }

    @Test
    fun aPhotoWhoseFileIsGoneIsLeftOutAndThePickerStaysUsable() {
        // The media store lists the photo, but its file is gone (the provider opens no file).
        val picker = openPicker(Intent().putExtra("enable_face_detection", true))
        val photo = picker.viewModel.photoListFlow.value[0].photoList[0]

        runBlocking { selectPhotoJob(picker.viewModel, photo, true, picker) }
        settle { true }
        // Neither a focused photo nor a selection is left behind after the failed file read.
        assertEquals(null, picker.viewModel.focusedPhotoFlow.value)
        assertEquals(emptyList<Any>(), picker.viewModel.selectedPhotosFlow.value)
    }

    @Test
    fun attachingAResizedPhotoWhoseFileIsGoneStillAnswers() {
        val picker = openPicker(Intent().putExtra("image_resize", true))
        val photo = picker.viewModel.photoListFlow.value[0].photoList[0]

        runBlocking { selectPhotoJob(picker.viewModel, photo, true, picker) }
        runBlocking { pickedPhotosJob(picker.viewModel, picker) }
        settle { picker.isFinishing }
        // The picker answers RESULT_OK even though the resize step had no file to read.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }

    @Test
    fun withoutAMediaStoreTheAlbumsLoadEmptyInsteadOfWaitingForever() {
        // The media provider is unavailable: its query gives no cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        val repository = app.gallery.GalleryRepository(RuntimeEnvironment.getApplication() as app.di.ComponentApplication)
        // withTimeout makes a repository that waits forever fail after 5 seconds instead of
        // blocking the run, and an empty list is the expected answer.
        assertEquals(emptyList<Any>(), runBlocking { kotlinx.coroutines.withTimeout(5_000) { repository.loadAlbums(false, emptyList()) } })
    }

    private fun openPicker(extras: Intent): PickPhotosActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        DeviceMedia.rows = listOf(DeviceMedia.photo(1, "a.jpg", "Camera"))
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        // putExtras copies only the extras of the given intent; its action and package come from
        // this intent.
        val intent = Intent("com.meltatec.intent.action.PICK_PHOTOS").setPackage(app.packageName).putExtras(extras)
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, intent).setup().get()
        settle { picker.viewModel.photoListFlow.value.isNotEmpty() }
        return picker
    }

    private fun toastText(): String? {
        // When the latest toast has no custom view, its plain text is returned instead.
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        // Searches depth first and returns the text of the first TextView it meets.
        fun find(v: View): String? = when (v) {
            is android.widget.TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(view)
    }

    /** Clicks the element that shows [text] (or the nearest clickable around it). */
    private fun click(view: View, text: String): Boolean = when (view) {
        is RootForTest -> click(view.semanticsOwner.unmergedRootSemanticsNode, text, emptyList())
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun click(node: SemanticsNode, text: String, parents: List<SemanticsNode>): Boolean {
        // Only a node whose text list holds an exact match counts; a text that merely contains the
        // string does not.
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
            // parents runs from the root down, so lastOrNull picks the nearest clickable, the node
            // itself first. If none is clickable it returns false, and the caller's any goes on
            // with the next sibling.
            val target = (parents + node).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
            // A match counts as clicked even when its OnClick has no action.
            target.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        // Each child's search is given the path down to it, so a match deep in the tree can still
        // find a clickable ancestor.
        return node.children.any { click(it, text, parents + node) }
    }

    /** The device's media store: the rows each test gives. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            // A null projection gives a cursor with no columns, holding one empty row for each
            // entry in rows.
            val columns = projection ?: arrayOf()
            return MatrixCursor(columns).apply {
                // Selection, arguments and sort order are ignored, so every query returns all rows
                // in list order. A requested column missing from a row reads 0 for IS_FAVORITE and
                // 1000 for any other, for example a size or date column.
                rows.forEach { row -> addRow(columns.map { row[it] ?: if (it == MediaStore.Images.ImageColumns.IS_FAVORITE) 0 else 1000 }) }
            }
        }

        companion object {
            /**
             * Set by each test before the provider is queried; it keeps its value between tests in
             * the same JVM.
             */
            var rows: List<Map<String, Any>> = emptyList()

            /**
             * Width and height both take size, so one number makes a square photo.
             */
            fun photo(id: Long, name: String, album: String, favorite: Int = 0, size: Int = 1000) = mapOf(
                MediaStore.Images.ImageColumns._ID to id, MediaStore.Images.ImageColumns.DISPLAY_NAME to name,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME to album, MediaStore.Images.ImageColumns.IS_FAVORITE to favorite,
                MediaStore.Images.ImageColumns.WIDTH to size, MediaStore.Images.ImageColumns.HEIGHT to size,
            )
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Polls for up to 100 rounds: each sleeps 50 ms of real time, then runs the main looper 100 ms
     * ahead and checks done. On success it gives the looper 500 ms more and returns. After the
     * last round it returns without failing, so callers check their condition again afterwards.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                return
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Starts the backend once for the class, before any test runs.
            startBackend()
        }
    }
}
