package app.ui3

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import action.ActionStyle
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.views
import androidx.compose.ui.node.RootForTest
import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The share sheet (ActionStyle.SHARE) for a like folder: it shows the folder and its owner, and "more" hands
 * the folder's link, marked with the channel it went out through, to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ShareSheetTest {
    @Test
    fun theSheetShowsTheFolderAndSharesItsLinkThroughTheChooser() {
        val main = startMainScreen()
        settle { null }
        val folder = ShareParams(ShareParams.Data(ShareParams.ShareType.FOLDER, "https://m.shop.example/folders/77",
            "지수", "여름 코디", null, null), mapOf("folder_sno" to "77"))
        val sheet = openSheet<ShareSheetFragment>(main, sheetFactory(ActionStyle.SHARE) { ShareSheetFragment() }, ActionStyle.SHARE, mapOf("DATA_TO_SHARE" to folder), "share")
        val decor = sheet.dialog!!.window!!.decorView
        val more = main.getString(R.string.share_more)
        val shown = settle { draw(decor); texts(decor).takeIf { more in it } } ?: throw AssertionError(texts(decor).toString())
        // The folder card is a Compose view of its own inside the sheet.
        val card = views(decor).filterIsInstance<RootForTest>().flatMap { texts(it as android.view.View) }
        assertTrue(card.toString(), "여름 코디" in card.joinToString() && "지수" in card.joinToString())

        val root = sheetRoot(sheet)
        clickable(root).first { more in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("nothing was shared")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://m.shop.example/folders/77?from=MORE", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
