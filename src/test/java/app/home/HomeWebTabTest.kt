package app.home

import app.home.ui.TabWebViewFragment
import com.garlatec.android.fragments
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web home tab (WEBVIEW) from the start: tapping its name turns the home pages to TabWebViewFragment, which loads
 * the tab's page and tells the page, through its onLifecycle hook, that its tab is now the active one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class HomeWebTabTest {
    @Test
    fun theWebTabLoadsItsPageAndTellsThePageItIsActive() {
        // The page's loading indicator spins until the page loads, which Robolectric's WebView never does.
        stopEndlessAnimations()
        val main = startMainScreen()
        settle(rounds = 30) { null }
        tapText(main.window.decorView, TAB)
        val web = settle(40) {
            fragments(main.supportFragmentManager).filterIsInstance<TabWebViewFragment>()
                .firstOrNull { it.isResumed }?.webView?.takeIf { shadowOf(it).lastLoadedUrl != null }
        } ?: throw AssertionError("the web tab shows no page: " + fragments(main.supportFragmentManager))
        assertEquals(System.getProperty("backend.url") + "/web/mypage", shadowOf(web).lastLoadedUrl)
        assertEquals("window?.onLifecycle?.('tabActivated')", shadowOf(web).lastEvaluatedJavascript)
    }

    @After
    fun restore() = restoreRecomposers()

    companion object {
        const val TAB = "마이페이지"

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend().webHomeTabs[TAB] = "web/mypage"
        }
    }
}
