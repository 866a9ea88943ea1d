package app.ui.actions2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's notification guide (NOTIFICATION_GUIDE): a tap opens its link; its delete mark hides it, and it
 * stays hidden when the page is loaded again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class NotificationGuideTest {
    @Test
    fun theGuideOpensItsLinkAndItsDeleteMarkHidesItForGood() {
        val coupon = store.coupons.first { it.str("market_sno") == null }
        val text = "${coupon.str("name")} 쿠폰을 받아 가세요"
        val main = startMainScreen()
        val page = todayPage(main)
        // The guide comes in once the app has read its deleted keys (the list may be scrolled past it by then).
        val guide = settle { draw(main.window.decorView); toTop(page); clickables(page).firstOrNull { text in texts(it) } }
            ?: throw AssertionError("no notification guide: " + texts(page))
        assertEquals(listOf("쿠폰", text), texts(guide))

        // The page may lay its list out anew while it loads: the guide's current node is tapped.
        val link = settle {
            draw(main.window.decorView)
            clickables(page).firstOrNull { text in texts(it) }?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            shadowOf(main).nextStartedActivity
        } ?: throw AssertionError("the guide opened nothing")
        assertEquals("shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${coupon.long("sno")}", link.dataString)

        // The delete mark: the clickable without text at the guide's start.
        settle {
            draw(main.window.decorView)
            toTop(page)
            val row = clickables(page).firstOrNull { text in texts(it) }
            row?.let { r -> clickables(page).firstOrNull { texts(it).isEmpty() && it.boundsInRoot.left == r.boundsInRoot.left && it.boundsInRoot.top == r.boundsInRoot.top } }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            row == null && text !in texts(page)
        }
            ?: throw AssertionError("the deleted guide still shows")

        // Loaded again, the page leaves the deleted guide out.
        val again = startMainScreen()
        val next = todayPage(again)
        settle { draw(again.window.decorView); "카테고리" in texts(next) } ?: throw AssertionError("the today page didn't load again")
        // (A kept guide comes in once its deleted keys are read, a few frames later.)
        assertEquals(null, settle(30) { draw(again.window.decorView); toTop(next); text in texts(next) })
    }

    private fun toTop(page: android.view.View) =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(0) }

    private fun clickables(view: android.view.View): List<SemanticsNode> =
        roots(view).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
