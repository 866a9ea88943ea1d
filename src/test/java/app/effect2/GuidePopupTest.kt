package app.effect2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alert.GuideDialogFragment
import backend.BackendStore
import backend.str
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The guide dialog (GuideEvent): a today notification guide of type POPUP, tapped, opens the guide dialog through the
 * main screen's handler instead of a link; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GuidePopupTest {
    @Test
    fun aPopupGuideOpensTheGuideDialogWhichClosesOnItsButton() {
        val main = startMainScreen()
        val page = todayPage(main)
        val text = "${coupon.str("name")} 쿠폰을 받아 가세요"
        // The guide comes in once the app has read its deleted keys (the list may be scrolled past it by then). Each
        // tap would send a dialog of its own, so the guide's node is tapped once, then the dialog is waited for; only
        // when the page lays its list out anew (the tap then went with the dropped node) is the new node tapped.
        var tapped: Int? = null
        val dialog = settle {
            (main.supportFragmentManager.findFragmentByTag("SimpleDialog") as? GuideDialogFragment) ?: run {
                draw(main.window.decorView)
                toTop(page)
                clickables(page).firstOrNull { text in texts(it) }?.takeIf { it.id != tapped }
                    ?.let { tapped = it.id; it.config[SemanticsActions.OnClick].action!!.invoke() }
                null
            }
        } ?: throw AssertionError("the guide opened no dialog: " + texts(page))
        assertEquals(null, shadowOf(main).nextStartedActivity)

        settle(20) { dialog.dialog?.isShowing }
        val decor = dialog.dialog!!.window!!.decorView
        // Drawing lays the dialog out (Robolectric runs no traversal for a dialog's window).
        draw(decor)
        val root = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        val close = main.getString(R.string.dialog_close)
        assertTrue(texts(root).toString(), close in texts(root))
        // The message is the guide's image, drawn as an image, not as its address.
        assertFalse(texts(root).toString(), texts(root).any { it.endsWith("/static/guides/coupon.png") })
        clickable(root).first { close in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(settle(20) { main.supportFragmentManager.findFragmentByTag("SimpleDialog") == null } == true)
    }

    private fun toTop(page: android.view.View) =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(0) }

    private fun clickables(view: android.view.View): List<SemanticsNode> =
        roots(view).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    companion object {
        lateinit var store: BackendStore
        lateinit var coupon: com.google.gson.JsonObject

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
            // The coupon the today page's guide is about comes with a popup image: the backend serves a POPUP guide.
            coupon = store.coupons.first { it.str("market_sno") == null }
            coupon.addProperty("popup_image", System.getProperty("backend.url") + "/static/guides/coupon.png")
        }
    }
}
