package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.LoadingIndicator
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import com.garlatec.android.ui.widget.webView.AblyWebView
import navigation.WebViewBackPressHandler
import webview.WebViewErrorLayout
import webview.WebViewScreen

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
        // Keyed on webView, so the back-press handler survives recomposition and is rebuilt only
        // for a new WebView.
        val backPressHandler = remember(webView) { WebViewBackPressHandler(webView) }
        WebViewScreen(
            url = url,
            backPressHandler = backPressHandler,
            modifier = Modifier,
            onRetry = listener::onReload,
            onProgress = onProgress,
            title = resolvedTitle,
            onUrlChanged = onUrlChanged
        )
    }
    // Always composed and filling the screen. Its children decide what shows over the WebView.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner needs a shown WebView with no error.
        if (isLoading && showWebView && error == null) {
            LoadingIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                size = 48,
                color = AppColors.Grey400
            )
        }
        // This condition is the exact opposite of the spinner's, so the spinner and the error
        // layout never show together. A hidden WebView with a null error still shows this layout.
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
