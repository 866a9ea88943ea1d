package app.webview.viewmodel

import android.app.Activity
import app.media.ActivityFinder
import screen.ActivityHost
import com.garlatec.android.ui.widget.webView.AblyWebView
import java.lang.ref.WeakReference

/**
 * [AblyWebView]를 약한 참조로 보유하며 [ActivityHost] 요청을 WebView로 전달하는 어댑터.
 *
 * @param view 연결할 [AblyWebView] 인스턴스 — 내부에 [WeakReference]로 보유해 leak 차단
 */
class WebViewBridge(view: AblyWebView) : ActivityHost {

    /** 정적 [AblyWebView] 참조 회피를 위한 [WeakReference]. */
    val viewRef = WeakReference(view)

    /** 미설정이면 null. */
    var onMessageReceived: ((String, String) -> Unit)? = null

    var onErrorReceived: ((String) -> Unit)? = null

    var onTitleChanged: ((String) -> Unit)? = null

    var onLoadComplete: (() -> Unit)? = null

    /** The host screen's title setter (WebViewActivity sets it); the page's setTitle calls it. */
    var titleReceiver: ((String) -> Unit)? = null

    /** `false`가 전달되면 WebView가 살아 있을 때 다시 불러온다. */
    override fun setLoading(loading: Boolean) {
        // Only false triggers work. Entering the loading state never reloads.
        if (loading) {
            return
        }
        // The view may already be collected through the weak reference. The reload is then skipped
        // without notice.
        val view = viewRef.get()
        if (view != null) {
            view.reload()
        }
    }

    /** WebView가 붙어 있는 Activity — [ActivityHost] 계약 구현. */
    override val activity: Activity?
        get() = viewRef.get()?.let(ActivityFinder::findActivity)
}
