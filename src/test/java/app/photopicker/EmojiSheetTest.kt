package app.photopicker

import action.ActionStyle
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.callbacks.EmojiBottomSheetFragment
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.views
import com.meltatec.feature.photo.ui.EditPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The photo editor's emoji sheet (ActionStyle.EMOJI with the editor's EmojiSelectionHandler, as its emoji button asks
 * for it; opened as the program's dialog handler opens sheets): it lists the app's emojis, and the one tapped is
 * handed back to the editor, which puts it on the photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EmojiSheetTest {
    @Test
    fun aTappedEmojiGoesOnThePhoto() {
        val app = RuntimeEnvironment.getApplication()
        val image = Uri.parse("android.resource://${app.packageName}/drawable/ao_button_secondary_bg")
        val request = Intent("com.meltatec.intent.action.EDIT_PHOTO").setPackage(app.packageName).putExtra("image", image)
        val editor = Robolectric.buildActivity(EditPhotoActivity::class.java, request).setup().get()
        settle(10) { null }

        val sheet = openSheet<EmojiBottomSheetFragment>(editor, sheetFactory(ActionStyle.EMOJI) { EmojiBottomSheetFragment() }, ActionStyle.EMOJI,
            emptyMap(), "emoji", EmojiSelectionHandler(editor.viewModel))
        draw(sheet.dialog!!.window!!.decorView)
        // The sheet's choices are the app's emoji code points, each as its character.
        val first = app.resources.getStringArray(R.array.emojis).first().let { String(Character.toChars(Integer.parseInt(it.substring(2), 16))) }
        assertTrue(texts(sheetRoot(sheet)).toString(), first in texts(sheetRoot(sheet)))

        clickable(sheetRoot(sheet)).first { texts(it) == listOf(first) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { editor.viewModel.emoji.value }
        assertEquals(first, editor.viewModel.emoji.value)
        // The editor adds it to the photo as a text sticker.
        val onPhoto = settle { views(editor.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == first } }
        assertTrue("the emoji is not on the photo", onPhoto != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
