package ads

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.ui.activity.webview.WebViewActivity
import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The ad placements a web page asks for through the app's bridge (addedBridge: adLoad, adShow), with the mobile ads
 * stand-in, which fills no request: a rewarded ad's load fails back to the page with the SDK's no-fill code, showing an
 * ad that never loaded is refused as not ready, and a format the app doesn't place is refused as unsupported.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageRewardedAdTest {
    @Test
    fun theStandInFillsNoAdAndThePageIsToldWhy() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The web screen on a page, as the program's WEB request opens it (the manifest resolves the action).
        val request = Intent("com.meltatec.intent.action.WEB").setPackage(app.packageName)
            .putExtra("url", System.getProperty("backend.url") + "/event/spring")
        val resolved = app.packageManager.resolveActivity(request, 0)!!.activityInfo.name
        // The web screen's progress animation runs while the page loads: frames every 16 ms of the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        assertEquals(WebViewActivity::class.java.name, resolved)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val webView = settle(60) { findWebView(web.window.decorView) } ?: throw AssertionError("no web view")
        val bridge = shadowOf(webView).getJavascriptInterface("addedBridge") as WebViewJsBridge

        bridge.adLoad("""{"requestId":"r1","format":"rewarded","ids":{"adUnitId":"ca-app-pub-0/rewarded"}}""")
        assertEquals(JSONObject(mapOf("requestId" to "r1", "stage" to "load", "code" to "3")).toString(), answer(webView, "onAdFailed"))

        bridge.adShow("""{"requestId":"r1"}""")
        assertEquals(JSONObject(mapOf("requestId" to "r1", "stage" to "show", "code" to "NOT_READY")).toString(), answer(webView, "onAdFailed"))

        bridge.adLoad("""{"requestId":"r2","format":"banner","ids":{"adUnitId":"ca-app-pub-0/banner"}}""")
        assertEquals(JSONObject(mapOf("requestId" to "r2", "stage" to "load", "code" to "UNSUPPORTED_FORMAT")).toString(), answer(webView, "onAdFailed"))
    }

    /** The argument of the page callback [name] that the bridge last evaluated (waits for it). */
    private fun answer(webView: WebView, name: String): String? {
        val prefix = "window.addedBridgeCallback?.$name?.("
        val script = settle(40) { shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.startsWith(prefix) } }
            ?: throw AssertionError("no $name callback: ${shadowOf(webView).lastEvaluatedJavascript}")
        // Marks it read, so the next answer is a new one.
        webView.evaluateJavascript("", null)
        return script.removePrefix(prefix).removeSuffix(")")
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
