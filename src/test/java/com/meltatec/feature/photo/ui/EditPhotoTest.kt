package com.meltatec.feature.photo.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.garlatec.android.startBackend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo editor the web pages ask for (EDIT_PHOTO with the image's uri, as launchEditPhoto sends it): the manifest's screen, injected and given its view model by the program's graph, opens on that image in view mode. */
@RunWith(RobolectricTestRunner::class)
class EditPhotoTest {
    @Test
    fun theEditorOpensOnTheGivenImage() {
        val app = RuntimeEnvironment.getApplication()
        // An image the app can read (one of its own drawables, by resource uri).
        val image = Uri.parse("android.resource://${app.packageName}/drawable/ao_button_secondary_bg")
        val request = Intent("com.meltatec.intent.action.EDIT_PHOTO").setPackage(app.packageName).putExtra("image", image)
        assertEquals(EditPhotoActivity::class.java.name, app.packageManager.resolveActivity(request, 0)?.activityInfo?.name)

        val editor = Robolectric.buildActivity(EditPhotoActivity::class.java, request).setup().get()
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(image, editor.viewModel.imageUri.value)
        assertFalse(editor.viewModel.visible.value)
        assertFalse(editor.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
