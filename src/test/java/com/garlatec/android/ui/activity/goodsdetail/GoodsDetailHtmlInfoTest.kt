/*
 * Opens a goods detail and waits until the GoodsDetailFragment's view shows "See more". It then
 * finds the single AblyWebView inside that view and checks that the web view's measured height is
 * cut to twice the 740dp screen height. Tapping "See more" must remove the button from the
 * fragment's texts, which is taken to mean the cut is lifted.
 */
package com.garlatec.android.ui.activity.goodsdetail

import app.commerce.detail.GoodsDetailFragment
import backend.long
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import com.garlatec.android.views
import com.garlatec.android.ui.widget.webView.AblyWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods detail's information tab: the goods' detail page is cut at twice the screen's height, with "see more" to show it all. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailHtmlInfoTest : GoodsDetailTestBase() {
    @Test
    fun theDetailPageIsCutUntilSeeMoreIsTapped() {
        val controller = openGoodsDetail("shopapp://goods/${store.goods.first().long("sno")}")
        val screen = controller.get()
        val info = settle(80) {
            draw(screen.window.decorView)
            fragments(screen.supportFragmentManager).firstOrNull { it is GoodsDetailFragment }?.view?.takeIf { "See more" in texts(it) }
        } ?: throw AssertionError("the information tab shows no detail page: " + texts(screen.window.decorView))
        val page = views(info).filterIsInstance<AblyWebView>().single()
        val density = screen.resources.displayMetrics.density
        // At hdpi the density is 1.5, so the expected height is 740 × 2 × 1.5 = 2220 px, with a
        // tolerance of one dp (1.5 px).
        assertEquals(740 * 2 * density, page.measuredHeight.toFloat(), density)

        // Tapping "see more" lifts the cut (the button goes with it).
        clickText(roots(info).first { "See more" in texts(it) }, "See more")
        // This settle only waits. The assertFalse after it reports the texts if the button is
        // still there.
        settle(20) { draw(screen.window.decorView); "See more" !in texts(info) }
        assertFalse(texts(info).toString(), "See more" in texts(info))
        controller.pause().stop().destroy()
    }
}
