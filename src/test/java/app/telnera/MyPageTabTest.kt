package app.telnera

import android.webkit.WebView
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.tapTextUntil
import com.garlatec.android.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My page: the main screen's web tab ("마이", WEBVIEW) from the program's start loads the backend's member page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MyPageTabTest {
    @Test
    fun theMyTabShowsTheMembersPage() {
        // The web page's loading indicator spins until the page loads, which Robolectric's WebView never does.
        stopEndlessAnimations()
        val main = startMainScreen()
        val decor = main.window.decorView
        val web = tapTextUntil(decor, "마이") { views(decor).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
            ?: throw AssertionError("the my tab shows no web page")
        assertEquals(System.getProperty("backend.url") + "/web/mypage", shadowOf(web).lastLoadedUrl)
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
