package com.garlatec.android.ui.activity.goodsdetail

import app.ui3.WebViewFragment
import backend.long
import com.garlatec.android.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods review list job: the goods detail's review tab loads the review page of that goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailReviewListTest : GoodsDetailTestBase() {
    @Test
    fun theReviewTabLoadsThePageOfTheGoodsReviews() {
        // A goods with several reviews.
        val sno = store.reviews.groupBy { it.long("goods_sno") }.maxBy { it.value.size }.key
        val controller = openGoodsDetail("shopapp://goods/$sno?tab=REVIEW")
        val binder = controller.get().controller ?: throw AssertionError("the screen was not set up")
        assertTrue("the screen never turned to the review tab", settle(400) { binder.binding.pager.currentItem == 2 } == true)

        // The tab the screen shows is the web page of the detail's REVIEW tab.
        val tab = binder.tabState?.tabs?.get(binder.binding.pager.currentItem)
        val page = binder.tabControllers[tab] as WebViewFragment
        val url = settle(40) { page.webView?.let { shadowOf(it).lastLoadedUrl } } ?: throw AssertionError("the review tab loaded no page")
        assertTrue(url, tab?.tabType == "REVIEW" && url.endsWith("/web/goods/$sno/reviews"))

        controller.pause().stop().destroy()
    }
}
