/*
 * WebViewScreen turns the view model's flows into lifecycle-aware state and passes it to
 * WebViewContent, which attaches back handling and lifecycle handling to the web view and lays out
 * the title bar and body. Back presses from the system key, or from a back button when
 * backButtonInvoked is true, go through dispatchBackPress. It first gives a back callback
 * registered on bridge, then one on jsBridge, a chance to handle the press. Otherwise it asks the
 * page's window.onBackbuttonPress and lets JsBackResultCallback go back in history or finish the
 * activity.
 */
package app.webview

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lifecycle.LifecycleEventEffect
import app.injection.BaseActivity
import app.insets.InsetState
import logging.ErrorLogger
import app.media.ActivityFinder
import app.ui2.InsetAwareContainer
import app.webview.viewmodel.WebViewViewModel
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import com.garlatec.android.ui.widget.webView.AblyWebView
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun WebViewScreen(
    viewModel: WebViewViewModel,
    insetState: InsetState,
    getWebView: () -> AblyWebView,
    onScrollChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onUrlChanged: ((String) -> Unit)? = null,
) {
    // Each collector stops while the lifecycle is below its active state, so values seen on return
    // may have changed while the screen was hidden.
    val title by viewModel.titleFlow.collectAsStateWithLifecycle()
    val hasBarItem by viewModel.hasBarItemsState.collectAsStateWithLifecycle()
    val loadSuccess by viewModel.connectedState.collectAsStateWithLifecycle()
    val url by viewModel.urlState.collectAsStateWithLifecycle()
    val postTitle by viewModel.postTitle.collectAsStateWithLifecycle()
    val loading by viewModel.loadingFlow.collectAsStateWithLifecycle()
    val error by viewModel.errorState.collectAsStateWithLifecycle()
    val titleBarVisible by viewModel.titleBarVisibleState.collectAsStateWithLifecycle()

    // Refresh tells the view model first and then reloads the same web view instance the screen
    // displays.
    WebViewContent(
        title = title,
        getWebView = getWebView,
        titleBarVisible = titleBarVisible,
        showTopBar = hasBarItem,
        showWebView = loadSuccess,
        url = url,
        postTitle = postTitle,
        showError = loading,
        error = error,
        onWebViewLoadListener = viewModel.webViewListener,
        setUrl = viewModel::setUrl,
        onUrlChanged = onUrlChanged,
        onScrollChanged = onScrollChanged,
        onRefresh = {
            viewModel.onClickRefresh()
            getWebView().reload()
        },
        insetState = insetState,
        modifier = Modifier.sentryTag("WebViewScreenRoot").then(modifier),
    )
}

@Composable
fun WebViewContent(
    title: String?,
    getWebView: () -> AblyWebView,
    titleBarVisible: Boolean,
    showTopBar: Boolean,
    showWebView: Boolean,
    url: String?,
    postTitle: String?,
    showError: Boolean,
    insetState: InsetState,
    error: OnWebViewLoadListener.Error?,
    onWebViewLoadListener: OnWebViewLoadListener,
    setUrl: (String) -> Unit,
    onScrollChanged: (Int) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onUrlChanged: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    // getWebView runs on every recomposition, and the remember keys below compare its result, so
    // the back and lifecycle handlers are rebuilt only when a different instance comes back.
    val webView = getWebView()

    // The system back gesture or key always arrives with backButtonInvoked false, so it counts as
    // a back key press and is tracked.
    BackHandler(
        onBack = remember(context, webView) {
            { dispatchBackPress(context = context, webView = webView, backButtonInvoked = false) }
        },
    )

    LifecycleEventEffect(
        onEvent = remember(webView, setUrl) {
            // A new handler is created whenever the web view or the setUrl reference changes.
            WebViewLifecycleHandler(webView, setUrl)
        },
    )
    // The title bar (title, search and cart buttons) shows only when titleBarVisible is set.
    InsetAwareContainer(
        modifier = Modifier.sentryTag("WebViewScreen").then(modifier),
        insetState = insetState,
        shouldUseDefaultInsets = titleBarVisible,
        title = title,
        trailingContent = {
            WebViewTopBarScaffold(showTopBar = showTopBar)
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Null url and postTitle become empty strings, and URL changes are dropped when the
            // caller gave no onUrlChanged.
            WebViewBody(
                showWebView = showWebView,
                url = url.orEmpty(),
                webView = webView,
                listener = onWebViewLoadListener,
                onProgress = { (_, scrollY) -> onScrollChanged(scrollY) },
                resolvedTitle = postTitle.orEmpty(),
                onUrlChanged = { changed -> onUrlChanged?.invoke(changed) },
                isLoading = showError,
                error = error,
                onRefresh = onRefresh,
            )
        }
    }
}

/**
 * Checks run in a fixed priority order, and only the first matching branch acts, so the press is
 * never passed to more than one handler.
 */
fun dispatchBackPress(
    context: Context,
    webView: AblyWebView,
    backButtonInvoked: Boolean,
) {
    // Tracking happens only for key presses and only when the context resolves to a BaseActivity.
    if (!backButtonInvoked) {
        val activity = ActivityFinder.findActivity(context)
        (activity as? BaseActivity)?.trackBackButtonClick()
    }
    // The work is launched on the main thread, because the web view and bridge calls happen there.
    MainScope().launch {
        if (backButtonInvoked && webView.bridge.backButtonEnabled) {
            try {
                webView.bridge.sendResult(name = "onBackButtonPress", result = null)
            } catch (e: Exception) {
                // A failed callback is only logged; the press does not fall through to history
                // navigation.
                ErrorLogger.error(e, "Failed to call onBackButtonPress callback")
            }
        } else if (!backButtonInvoked && webView.bridge.backKeyEnabled) {
            try {
                webView.bridge.sendResult(name = "onBackKeyPress", result = null)
            } catch (e: Exception) {
                ErrorLogger.error(e, "Failed to call onBackKeyPress callback")
            }
        } else if (backButtonInvoked && webView.jsBridge.backButtonEnabled) {
            webView.jsBridge.evaluateScript("onBackButtonListener", null)
        } else if (!backButtonInvoked && webView.jsBridge.backKeyEnabled) {
            webView.jsBridge.evaluateScript("onBackKeyListener", null)
        } else {
            // The page gets a chance to handle the back press before the web view navigates or the activity closes.
            val activity = ActivityFinder.findActivity(context) ?: return@launch
            // With earlier history, shouldFinish is false, so the script passes false and, unless
            // the page answers false, goBack runs. Without history it passes true and the activity
            // finishes. If the page has no such function, the result is "null", which still counts
            // as not consumed.
            val shouldFinish = !webView.canGoBack()
            webView.evaluateJavascript(
                "window?.onBackbuttonPress?.(%s)".format(shouldFinish),
                JsBackResultCallback(shouldFinish, activity, webView)
            )
        }
    }
}
