/*
 * Builds WebViewBottomSheetActivity from an explicit intent with a contentPadding extra. It waits
 * until the fragment manager holds a WebViewBottomSheetFragment whose dialog is showing, then
 * dismisses that fragment and expects the activity to finish. The class runs in native graphics
 * mode. Endless animations are stopped before the build, and restoreRecomposers runs after each
 * test.
 */
package com.garlatec.android.ui.activity.webview

import android.content.Intent
import com.garlatec.android.fragments
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.stopEndlessAnimations
import org.junit.After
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
 * The web page sheet's host (WebViewBottomSheetActivity, from the manifest): it opens its sheet,
 * injected through the activity, and closing the sheet closes the activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class WebViewBottomSheetJobTest {
    @Test
    fun theSheetOpensAndClosingItClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The sheet spins its loading indicator until the page loads.
        stopEndlessAnimations()
        val intent = Intent().setClassName(app, WebViewBottomSheetActivity::class.java.name)
            .putExtra("contentPadding", 400f)
        val screen = Robolectric.buildActivity(WebViewBottomSheetActivity::class.java, intent).setup().get()

        // Polls because the sheet's dialog shows after setup returns; only a fragment whose dialog
        // is actually showing counts.
        val sheet = settle {
            fragments(screen.supportFragmentManager).filterIsInstance<WebViewBottomSheetActivity.WebViewBottomSheetFragment>()
                .firstOrNull { it.dialog?.isShowing == true }
        } ?: throw AssertionError("no sheet: " + fragments(screen.supportFragmentManager))
        // The host must still be open while its sheet shows, so a later finish can only come from
        // the dismissal.
        assertTrue(!screen.isFinishing)

        sheet.dismiss()
        // settle's result is ignored here; the assertion below reports the failure with its own
        // message.
        settle { screen.isFinishing }
        assertTrue("the screen stays after its sheet closed", screen.isFinishing)
    }

    @After
    fun restore() = restoreRecomposers()

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
