/*
 * Opens a goods detail link on its review tab, then emits true on ScreenCaptureHub's signal
 * channel as the program's screen capture callback does. It checks that a PrimaryAlertDialog
 * appears under its tag and that its Compose text includes the warning phrase. The emit waits
 * until the pager reaches the review tab, so the signal arrives while that tab is current.
 */
package com.garlatec.android.ui.activity.goodsdetail

import app.alert.PrimaryAlertDialog
import backend.long
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.texts
import lifecycle.ScreenCaptureHub
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods detail job: a screen capture taken on the review tab warns that reviews may not be shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailCaptureTest : GoodsDetailTestBase() {
    @Test
    fun aCaptureOnTheReviewTabWarnsAboutSharingReviews() {
        val controller = openGoodsDetail("shopapp://goods/${store.goods.first().long("sno")}?tab=REVIEW")
        val screen = controller.get()
        val binding = screen.controller?.binding ?: throw AssertionError("the screen was not set up")
        // The review tab is the pager's item at index 2, and the test fails if the pager never
        // gets there within 400 rounds.
        assertTrue("the screen never turned to the review tab", settle(400) { binding.pager.currentItem == 2 } == true)

        // What the screen capture callback the program registers sends.
        ScreenCaptureHub.signalChannel.tryEmit(true)
        val alert = settle(60) { screen.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as? PrimaryAlertDialog }
            ?: throw AssertionError("no alert after the capture")
        val decor = alert.dialog!!.window!!.decorView
        draw(decor)
        // Non-breaking spaces in the dialog's text become plain spaces, so the phrase can match a
        // literal typed with ordinary spaces.
        val shown = texts(find(decor)!!.semanticsOwner.unmergedRootSemanticsNode).map { it.replace('\u00A0', ' ') }
        assertTrue(shown.toString(), "꼭 주의해주세요" in shown)
        controller.pause().stop().destroy()
    }
}
