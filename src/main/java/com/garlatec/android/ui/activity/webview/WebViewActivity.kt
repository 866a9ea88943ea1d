/*
 * Shows a URL in an in-app web view, or hands it to the external browser. loadUrlOrHtml checks the
 * view model's URL. It finishes the activity on null or empty, and finishes after opening the
 * browser when the allow list is off and the URL starts with a configured key. Otherwise it stores
 * a new AblyWebView in webViewState. Content draws WebViewScreen only once that state is set,
 * feeding it insets that arrive through transform into uiState. Cookies are flushed on pause, and
 * the web view is destroyed on destroy.
 */
package com.garlatec.android.ui.activity.webview

import android.os.Bundle
import android.webkit.CookieManager
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.main.ConfigViewModel
import browser.openUrl
import app.util2.toMap
import com.garlatec.android.ui.base.BaseWebViewActivity
import com.garlatec.android.ui.widget.webView.AblyWebView
import app.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.NoOpStateCallback
import app.ui2.defaultInsetState
import app.insets.InsetState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import storage.datastore.DataStorePreferences
import app.webview.viewmodel.ContentTransformer
import app.webview.viewmodel.WebViewViewModel
import app.webview.WebViewScreen

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), ContentTransformer {

    val webViewModel: WebViewViewModel by bindViewModel(
        viewModels<WebViewViewModel>(),
        NoOpStateCallback(),
    )
    private val accountViewModel: ConfigViewModel by bindViewModel(
        viewModels<ConfigViewModel>(),
        NoOpStateCallback(),
    )

    @Inject
    lateinit var configRepository: SettingsRepository

    @Inject lateinit var bridge: DataStorePreferences

    /**
     * Starts from defaultInsetState(). transform updates it, and Content collects it with
     * lifecycle awareness.
     */
    private val uiState: MutableStateFlow<InsetState> = MutableStateFlow(defaultInsetState())

    /**
     * Null until loadUrlOrHtml accepts a URL, so Content draws nothing before then.
     */
    private val webViewState: MutableState<AblyWebView?> = mutableStateOf(null)

    private fun createWebView(): AblyWebView =
        AblyWebView(this).apply {
            // The allow-list value is read once, when the web view is created.
            useAllowList = webViewModel.useAllowList.value
            // A page whose renderer died is shown again in a new web view.
            onRenderProcessGoneRelay = {
                webViewState.value?.destroyWebView()
                loadUrlOrHtml(null)
            }
            // The page's setTitle (JS bridge) becomes the screen's title.
            bridgeContext.titleReceiver = webViewModel::setTitle
        }

    /**
     * The render-crash relay calls this with null, so a crash reruns the same URL checks and
     * replaces webViewState.
     */
    override fun loadUrlOrHtml(savedInstanceState: Bundle?) {

        with(webViewModel) webViewModel@{
            startPerformanceTrace(useResume = false)

            if (!urlState.value.isNullOrEmpty()) {
                val url = urlState.value
                if (url != null) {
                    Timber.tag("#FRONT").i(url)
                    // Without the allow list, URLs matching a configured prefix open in the external browser.
                    if (!useAllowList.value) {
                        // Example: with key "abc" and URL "abcdef", the browser opens and the
                        // activity finishes. The first matching key wins.
                        configRepository.getKeys().forEach {
                            if (url.startsWith(it)) {
                                Timber.tag("#FRONT").i("open external browser : $url")
                                openUrl(url)
                                finish()
                                // Returns from loadUrlOrHtml itself, not just the forEach lambda,
                                // so no web view is created.
                                return
                            }
                        }
                    }
                    webViewState.value = createWebView()
                } else {
                    finish()
                }
            } else {
                // Logs the missing URL as an exception together with the intent extras, then
                // closes the activity.
                Timber.tag("#FRONT").e(
                    NullPointerException(
                        "WebView URL and HTML is null ${intent.extras?.toMap()}",
                    ),
                )
                finish()
            }
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The captured web view is what getWebView returns to the screen.
        webViewState.value?.also {
            val state: InsetState by uiState.collectAsStateWithLifecycle()
            WebViewScreen(
                viewModel = webViewModel,
                insetState = state,
                getWebView = { it },
                onScrollChanged = {},
                modifier = Modifier,
                onUrlChanged = webViewModel::setUrl,
            )
        }
    }

    /**
     * Insets are changed only through this block, applied atomically by update.
     */
    override fun transform(block: (InsetState) -> InsetState) {
        uiState.update(block)
    }

    override fun onDestroy() {
        webViewState.value?.apply {
            destroyWebView()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Flushing persists in-memory cookies, so they survive if the process is killed while
        // paused.
        CookieManager.getInstance().flush()
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope, so the call is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            webViewState.value?.runInBackground()
        }
    }
}
