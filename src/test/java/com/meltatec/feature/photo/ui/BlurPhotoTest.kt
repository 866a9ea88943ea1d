package com.meltatec.feature.photo.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.all
import com.garlatec.android.node
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The blur editor from the program's BLUR_PHOTO request, as the web file chooser sends it for the picked photos
 * ("images", with the page's "blur" option): BlurPhotoActivity from the manifest, injected and given its view model by
 * the program's graph.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurPhotoTest {
    /** A 200x100 photo, red on the left half and blue on the right, in the app's cache. */
    private fun photo(name: String): Uri {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) bitmap.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun open(photos: List<Uri>): BlurPhotoActivity {
        val app = RuntimeEnvironment.getApplication()
        val request = NavigationRequest(IntentAction.BlurPhoto, extras = mapOf("images" to photos, "blur" to true))
            .toIntent(app)
        assertEquals(BlurPhotoActivity::class.java.name, app.packageManager.resolveActivity(request, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(BlurPhotoActivity::class.java, request).setup().get()
    }

    /** The photos the editor handed back, once it has closed with them. */
    private fun handedBack(screen: Activity): List<Bitmap> {
        assertTrue(settle { screen.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val images = shadowOf(screen).resultIntent.extras!!.get("images") as List<*>
        return images.map { uri ->
            screen.contentResolver.openInputStream(uri as Uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * Whether some pixel of the photo away from its red and blue edge mixes the two, as a blurred area over the edge
     * does (the JPEG the editor saves mixes only the pixels next to the edge).
     */
    private fun blurred(photo: Bitmap) = (0 until photo.width).filter { it !in 94..106 }.any { x ->
        (0 until photo.height).any { y -> photo.getPixel(x, y).let { Color.red(it) > 60 && Color.blue(it) > 60 } }
    }

    /**
     * FileProvider keeps the cache folder it resolved first in a static; each Robolectric test has its own app folder,
     * so a later test's saved photo would be outside it.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun aBlurredAreaIsSavedIntoThePhotoHandedBack() {
        val screen = open(listOf(photo("first"), photo("second")))
        val decor = screen.window.decorView
        assertTrue(texts(decor).toString(), settle { "1/2" in texts(decor) } == true)

        tapText(decor, "가리기")
        settle(10) { false }
        tapText(decor, "사진 등록")
        val photos = handedBack(screen)
        assertEquals(2, photos.size)
        assertTrue(blurred(photos[0]))
        // The blurred area was added to the selected photo only.
        assertFalse(blurred(photos[1]))
    }

    @Test
    fun aRemovedPhotoIsNotHandedBack() {
        val screen = open(listOf(photo("first"), photo("second")))
        val decor = screen.window.decorView
        settle { "1/2" in texts(decor) }
        // Removing the selected first photo keeps the selection on what is now first.
        tapText(decor, "가리기")
        val remove = node(decor) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("제거") == true }!!
        generateSequence(remove) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(texts(decor).toString(), settle { "1/1" in texts(decor) } == true)

        tapText(decor, "사진 등록")
        val photos = handedBack(screen)
        assertEquals(1, photos.size)
        // The area went with the removed photo.
        assertFalse(blurred(photos[0]))
    }

    @Test
    fun removingAnEarlierPhotoKeepsTheSelectedPhotoSelected() {
        val screen = open(listOf(photo("a"), photo("b"), photo("c")))
        val decor = screen.window.decorView
        settle { "1/3" in texts(decor) }
        val removes = roots(decor).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("제거") == true }
        val tappable = { n: SemanticsNode -> generateSequence(n) { it.parent }.filter { SemanticsActions.OnClick in it.config } }
        // The third thumbnail (the tappable box around its remove button), then the second photo's remove button.
        tappable(removes[2]).elementAt(1).config[SemanticsActions.OnClick].action!!()
        assertTrue(texts(decor).toString(), settle { "3/3" in texts(decor) } == true)
        tappable(removes[1]).first().config[SemanticsActions.OnClick].action!!()
        // The third photo stays selected, now second of two.
        assertTrue(texts(decor).toString(), settle { "2/2" in texts(decor) } == true)
    }

    @Test
    fun theBackArrowHandsNothingBack() {
        val screen = open(listOf(photo("only")))
        val decor = screen.window.decorView
        settle { "1/1" in texts(decor) }
        // The top bar's back arrow, the first thing on the screen that takes a tap.
        roots(decor).flatMap { all(it) }.filter { SemanticsActions.OnClick in it.config }.minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        assertTrue(settle { screen.isFinishing } == true)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertNull(shadowOf(screen).resultIntent)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
