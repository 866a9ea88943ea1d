/*
 * Runs setUpWebView for the given context and web view through LaunchedOnceEffect.
 */
package app.webview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.LaunchedOnceEffect
import com.garlatec.android.ui.widget.webView.AblyWebView

/**
 * Runs the web view setup for the given context.
 */
@Composable
internal fun WebViewScreenContent(
    context: Context,
    webView: AblyWebView
) {
    // Remembered on context and webView, so the same lambda instance is passed on recomposition
    // unless one of them changes.
    val setup: suspend () -> Unit = remember(context, webView) {
        { setUpWebView(context, webView, true) }
    }
    LaunchedOnceEffect(setup)
}
