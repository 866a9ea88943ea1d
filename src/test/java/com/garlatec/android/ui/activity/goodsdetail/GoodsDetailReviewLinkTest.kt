package com.garlatec.android.ui.activity.goodsdetail

import backend.long
import com.garlatec.android.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods detail job: a goods link asking for the review tab opens the goods detail screen on that tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailReviewLinkTest : GoodsDetailTestBase() {
    @Test
    fun aLinkAskingForTheReviewTabOpensTheScreenOnIt() {
        val controller = openGoodsDetail("shopapp://goods/${store.goods.first().long("sno")}?tab=REVIEW")
        val screen = controller.get()

        // The information tab comes before the backend's DETAIL, REVIEW and INQUIRY tabs, so the review tab is page 2.
        val binding = screen.controller?.binding ?: throw AssertionError("the screen was not set up")
        assertEquals(2, settle(400) { binding.pager.currentItem.takeIf { it != 0 } })
        assertEquals(4, binding.tabLayout.tabCount)
        assertEquals(2, binding.tabLayout.selectedTabPosition)
        controller.pause().stop().destroy()
    }
}
