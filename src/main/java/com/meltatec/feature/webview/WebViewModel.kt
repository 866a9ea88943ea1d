/*
 * Holds the state a web page screen renders (URL, post data, title, loading, page visibility, load
 * phase, error and connectivity), each exposed as a read-only flow. The page host reports events
 * through webViewLoadListener, which moves these flows and drives one performance trace begun by
 * beginPerformanceTrace. The URL lives in saved state and falls back to an encoded URL argument
 * when absent.
 */
package com.meltatec.feature.webview

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTrace
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import com.meltatec.arch.presentation.provider.NetworkProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.SavedStateProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class WebViewModel(
    saveStateHandle: SavedStateHandle,
    private val networkProvider: NetworkProvider,
    private val performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    private var performanceTrace: PerformanceTrace? = null

    /**
     * Both bar flags default to true when the argument is missing.
     */
    val showTitleBar: Boolean = saveStateHandle["title_bar"] ?: true
    val hasBarItems: Boolean = saveStateHandle["has_bar_items"] ?: true

    private val urlState = SavedStateProperties.create(saveStateHandle, "url", null as String?)
    val urlFlow: StateFlow<String?> = urlState.flow

    val postFlow: StateFlow<String?> = saveStateHandle.getStateFlow("post", null as String?)

    private val errorState = MutableStateFlow<OnWebViewLoadListener.Error?>(null)
    val errorFlow: StateFlow<OnWebViewLoadListener.Error?> = errorState.asStateFlow()

    private val scrollOffsetState = MutableStateFlow(0 to 0)

    /**
     * Sampled once at construction; it changes only when updateConnectionState is called.
     */
    private val connectedState = MutableStateFlow(networkProvider.isConnected())
    val connectedFlow: StateFlow<Boolean> = connectedState.asStateFlow()

    private val titleState = MutableStateFlow<String?>(saveStateHandle["title"])
    val titleFlow: StateFlow<String?> = titleState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val pageVisibleState = MutableStateFlow(true)
    val pageVisibleFlow: StateFlow<Boolean> = pageVisibleState.asStateFlow()

    private val pageLoadState = MutableStateFlow(LoadState.INITIALIZING)
    val pageLoadFlow = pageLoadState.asStateFlow()

    val webViewLoadListener = object : OnWebViewLoadListener {
        // Marks the load idle, clears page visibility and closes the trace if one was begun.
        override fun onPageFinished() {
            pageLoadState.value = LoadState.IDLE
            pageVisibleState.value = false
            performanceTrace?.finish()
            performanceTrace?.stop()
        }

        override fun onLoadError(error: OnWebViewLoadListener.Error) {
            errorState.value = error
            // Every error is published to errorFlow, but network and unknown errors are not
            // logged.
            if (error !is OnWebViewLoadListener.Error.ErrorNetwork && error !is OnWebViewLoadListener.Error.ErrorUnKnown) {
                Timber.e(error)
            }
        }

        override fun onPageStarted() {
            loadingState.value = false
            pageVisibleState.value = true
            pageLoadState.value = LoadState.INITIALIZING
        }

        // Visibility follows the loading flag here, and trace start is called on every change,
        // true or false.
        override fun onLoadingChanged(loading: Boolean) {
            loadingState.value = loading
            pageVisibleState.value = loading
            performanceTrace?.start()
        }

        override fun onTitleReceived(title: String) {
            if (connectedFlow.value && schemes.all { title.startsWith(it).not() }) {
                titleState.value = title
            }
        }
    }

    init {
        // Runs after urlState is set up, so a restored url wins over the encoded_url argument.
        if (urlState.value == null) {
            urlState.value = saveStateHandle["encoded_url"]
        }
    }

    fun updateConnectionState() {
        connectedState.value = networkProvider.isConnected()
    }

    fun updateScrollOffset(offset: Pair<Int, Int>) {
        scrollOffsetState.value = offset
    }

    fun updateUrl(url: String?) {
        urlState.value = url
        url?.let {
            performanceTrace?.putAttribute("webview.url", it)
        }
    }

    fun beginPerformanceTrace(resume: Boolean) {
        // Nothing here clears the trace, so only the first call per view model starts one.
        if (performanceTrace != null) {
            return
        }

        performanceTrace = performanceProvider.startTrace(if (resume) "WEBVIEW.RESUME" else "WEBVIEW")
        // Tags the trace with the URL known now; later URLs are tagged through updateUrl.
        urlFlow.value?.let {
            performanceTrace?.putAttribute("webview.url", it)
        }
    }

    companion object {
        private val schemes = arrayOf("http://", "https://")
    }
}
