package com.garlatec.android.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.webview.WebViewActivity
import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A link opened from outside: DeepLinkActivity routes it, through the splash, to the screen it names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun webviewLinkOpensTheWebScreenWithItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val page = System.getProperty("backend.url") + "/event/spring"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ably://webview?url=" + Uri.encode(page)))
            .setClassName(app, DeepLinkActivity::class.java.name)

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val next = settle(60) { shadowOf(deepLink).nextStartedActivity }
            ?: throw AssertionError("the link opened no screen")

        // The first screen of the task goes through the splash, which carries the link's screen on.
        assertEquals("com.meltatec.intent.action.SPLASH", next.action)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        val target = next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            ?: throw AssertionError("the splash got no screen to open: ${next.extras}")
        assertEquals("com.meltatec.intent.action.WEB", target.action)
        val resolved = app.packageManager.resolveActivity(target, 0)
        assertEquals(WebViewActivity::class.java.name, resolved?.activityInfo?.name)

        // The web screen shows a running progress animation while the page loads: frames come
        // every 16 ms of the looper's clock, as on a device, instead of back to back.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, target.setClassName(app, WebViewActivity::class.java.name)).setup().get()
        settle(60) { null }
        val webView = findWebView(web.window.decorView)
        assertNotNull("the web screen shows no web view", webView)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // The page talks to the app through its JavaScript bridge: it names the screen and moves on.
        val bridge = shadowOf(webView).getJavascriptInterface("addedBridge") as WebViewJsBridge
        bridge.setTitle("Spring event")
        bridge.pushUrl("{\"url\":\"$page/2\"}")
        settle(60) { null }
        assertTrue(texts(web.window.decorView).toString(), texts(web.window.decorView).contains("Spring event"))
        assertEquals("$page/2", shadowOf(webView).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /** The backend stand-in runs before the application is created, so the graph reads its URL. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
