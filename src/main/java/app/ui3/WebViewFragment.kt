/*
 * Hosts one lazily created AblyWebView in a Compose-rendered dialog fragment, bound to a
 * WebViewViewModel that supplies the URL, load listener, loading flag and screen tracking. onStart
 * and onStop resume and pause the web view. onResume loads or syncs the URL and, once effects are
 * bound, asks the page to re-send its view and ad events. While the fragment is resumed, back
 * presses walk the web view's history. Compose embeds the same instance through AndroidView.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.effect3.NoOpStateCallback
import com.garlatec.android.ui.widget.webView.AblyWebView
import kotlinx.coroutines.flow.launchIn
import ads.NoOpResultCallback
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.compose.LoadingIndicator
import app.media.ScrollToTopListener
import app.webview.viewmodel.WebViewViewModel
import app.home.ui.TabWebViewFragment

open class WebViewFragment : HiltInjectedDialogFragment(), ScrollToTopListener {

    /**
     * Set by onEffectsBound and cleared at the end of every onResume, so the page hooks fire at
     * most once per binding.
     */
    protected var reloadPending = false

    @JvmField
    var webView: AblyWebView? = null
    val webViewModel: WebViewViewModel by bindViewModel(
        viewModels<WebViewViewModel>(),
        NoOpStateCallback()
    )

    /**
     * WebViewContent reads this as a key, so changing it rebuilds the AndroidView subtree, and the
     * factory returns the same web view instance.
     */
    @JvmField
    val keyCounter = mutableIntStateOf(0)

    // Navigates back inside the web view before leaving the screen
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView = getWebView() ?: return
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // The callback removes itself before re-dispatching so that the press reaches the
                // next handler instead of coming back here.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    fun getWebView(): AblyWebView? {
        // The web view is built on the first call made while a context exists. Later calls return
        // the cached instance, and the result is null when nothing has been created yet.
        if (webView == null && context != null) {
            webView = AblyWebView(requireContext()).apply {
                onWebViewLoadListener = webViewModel.webViewListener
                setOnRenderProcessGoneRelay(ReloadUrlAction(this@WebViewFragment))
                onWebViewCreated(this)
            }
        }

        return webView
    }

    protected open fun onWebViewCreated(webView: AblyWebView) {}

    override fun onEffectsBound() {
        this.reloadPending = true
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getWebView()?.onWebViewLoadListener = webViewModel.webViewListener
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
        val webView = getWebView()
        val url = webView?.url
        // A web view with no page yet loads the view model's URL. A web view that already has a
        // page reports its current URL back to the view model instead.
        if (url == null) {
            val url = webViewModel.urlState.value
            if (url != null) webView?.loadUrl(url)
        } else {
            if (this.reloadPending) {
                // The optional chaining turns each call into a no-op when the page does not define
                // that function.
                webView?.evaluateJavascript("window?.requestViewEvent?.()", NoOpResultCallback())
                webView?.evaluateJavascript("window?.requestAdReload?.()", NoOpResultCallback())
            }
            webViewModel.setUrl(url)
        }
        this.reloadPending = false
        viewLifecycleOwner.lifecycleScope.launch {
            webView?.runInBackground()
        }
    }

    override fun onStart() {
        getWebView()?.onResume()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        getWebView()?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = getWebView() ?: return
        webView.screenNameState
            .onEach { screenName ->
                if (screenName != null) {
                    // Each non-null screen name is tracked against the view lifecycle. The last
                    // argument is true when the fragment is restored from saved state.
                    webViewModel.screenContext.screenTracker.trackScreen(
                        viewLifecycleOwner,
                        screenName,
                        savedInstanceState != null
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    final override fun scrollToTop() {
        // Calls that arrive before the fragment is created are ignored. The result of the page's
        // onTabReClick handler goes to BroadcastRepository.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            getWebView()?.let { webView ->
                webView.evaluateJavascript("window?.onTabReClick?.()", BroadcastRepository(webView))
            }
        }
    }

    @Composable
    override fun renderContent() {
        WebViewContent()
    }

    @Composable
    fun WebViewContent() {
        val isLoading = webViewModel.loadingFlow.collectAsStateWithLifecycle()
        key(keyCounter.intValue) {
            val webView = getWebView()
            if (webView != null) {
                val fillModifier = Modifier.fillMaxSize()
                // Only the home tab page (TabWebViewFragment) forwards nested scroll from the web view to Compose.
                val modifier = if (this is TabWebViewFragment) {
                    fillModifier.nestedScroll(rememberNestedScrollInteropConnection())
                } else {
                    fillModifier
                }
                AndroidView(factory = { webView }, modifier = modifier)
            }
        }
        if (isLoading.value) {
            LoadingIndicator()
        }
    }

}
