/*
 * Hosts a supplied AblyWebView when showWebView is true and layers either a centered loading
 * indicator or an error layout with a refresh button over it. The caller's flags pick what shows,
 * while URL and scroll changes flow back through the onUrlChanged and onProgress callbacks.
 */
package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import android.view.ViewGroup
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.LoadingIndicator
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import com.garlatec.android.ui.widget.webView.AblyWebView
import webview.WebViewErrorLayout

@Composable
internal fun WebViewBody(
    showWebView: Boolean,
    url: String,
    webView: AblyWebView,
    listener: OnWebViewLoadListener,
    onProgress: (Pair<Int, Int>) -> Unit,
    resolvedTitle: String,
    onUrlChanged: (String) -> Unit,
    isLoading: Boolean,
    error: OnWebViewLoadListener.Error?,
    onRefresh: () -> Unit
) {
    if (showWebView) {
        // The web view is hosted as it is (one instance per screen); the URL is loaded once, when
        // the view has none yet. Its scroll position is reported as (x, y).
        AndroidView(
            factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.onWebViewLoadListener = listener
                webView.setOnScrollChangeListener { _, scrollX, scrollY, _, _ -> onProgress(scrollX to scrollY) }
                webView
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Keyed on webView and url, so a new url reruns this block, but it loads nothing once the
        // view already has a URL; the view's own current URL, not the url parameter, is what gets
        // reported.
        LaunchedEffect(webView, url) {
            if (webView.url == null && url.isNotEmpty()) webView.loadUrl(url)
            webView.url?.let(onUrlChanged)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Shown only while loading with the view visible and no error, so it never overlaps the
        // error layout, whose condition on the next branch is the opposite.
        if (isLoading && showWebView && error == null) {
            LoadingIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                size = 48.dp,
                color = AppColors.Grey400
            )
        }
        // A hidden web view also shows this layout, then with a null error.
        if (!showWebView || error != null) {
            WebViewErrorLayout(
                title1Style = AppTypography.display2,
                title2Style = AppTypography.caption1,
                color = AppColors.Grey600,
                onRefresh = { WebViewRefreshButton(onRefresh = onRefresh) },
                modifier = Modifier,
                error = error
            )
        }
    }
}
