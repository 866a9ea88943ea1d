/*
 * Hosts a web view in a fragment and keeps it in step with the fragment lifecycle and the view
 * model. The layout is inflated by hand, and the web view is wired to the view model's load
 * listener and to screen-name logging. onStart and onStop resume and pause the web view and toggle
 * its visibility. Between onResume and onPause a back callback walks the web history before
 * deferring to the activity. On resume, while isFirstView is true, a coroutine waits for an idle,
 * non-allow-listed state and then asks the page once, through JavaScript, for a view event and a
 * size reload.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.main.callbacks.FragmentLazyProvider
import app.media.ScrollToTopListener
import app.webview.viewmodel.WebViewViewModel
import viewmodel.WebViewStatus
import app.ui.binding.WebContainerBinding
import analytics.Analytics
import ads.NoOpResultCallback
import extensions.collectInScope
import com.garlatec.android.R
import com.garlatec.android.ui.widget.webView.AblyWebView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class FenvoFenViewFragment : BaseHiltBindingActivityFragment<WebContainerBinding>(), ScrollToTopListener {

    val viewModel: WebViewViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    /** WebView 바인딩이 끝난 뒤 하위 클래스에서 추가 설정 */
    open fun onWebViewReady(webView: AblyWebView) {
    }

    private var webView: AblyWebView? = null

    // 최초 뷰 이벤트 요청 여부
    private var isFirstView = true

    override fun onEffectsBound() {
        isFirstView = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key give null or false, and both make this true; only an
        // explicit true skips the first view event.
        isFirstView = arguments?.getBoolean("KEY_WEBVIEW_SKIP_FIRST_VIEW_EVENT", false) != true
    }

    override fun onDestroyView() {
        webView?.destroyWebView()
        webView = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addCallback in onResume, so the callback is registered only while the
        // fragment is resumed and is never added twice.
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()

        viewModel.startPerformanceTrace(true)

        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        // A null url means nothing is loaded yet, for example after the view is recreated; in that
        // case the view model's saved url is loaded if there is one, otherwise the current url is
        // stored in the view model.
        val url = webView?.url
        if (url == null) {
            viewModel.webViewState.urlState.value?.let {
                webView?.loadUrl(it)
            }
            return
        }

        viewModel.setUrl(url)
    }

    override fun onStart() {
        webView?.apply {
            visibility = View.VISIBLE
            onResume()
        }

        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        webView?.onPause()
        webView?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            bindWebView(webView, savedInstanceState != null)

            viewLifecycleOwner.lifecycleScope.launch {
                // The block restarts on every entry to RESUMED, and the isFirstView guard keeps
                // the JavaScript calls to once per reset of the flag.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isFirstView) return@repeatOnLifecycle
                    // Suspends until the status is IDLE and then until the allow-list flag is
                    // false, so the page is only called after loading settles.
                    viewModel.statusFlow.first { it == WebViewStatus.IDLE }
                    viewModel.allowListFlow.first { it.not() }

                    isFirstView = false

                    this@FenvoFenViewFragment.webView?.evaluateJavascript("window?.requestViewEvent?.()", NoOpResultCallback())
                    this@FenvoFenViewFragment.webView?.evaluateJavascript("window?.requestSizeInfoReload?.()", NoOpResultCallback())
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The progress bar is visible while the allow-list flag is true, and it only
                // updates while the view is resumed.
                viewModel.allowListFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest { binding.progressBar.isVisible = it }
            }

            composeView.visibility = View.GONE
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            webView?.apply {
                if (canGoBack()) {
                    goBack()
                } else {
                    // The callback is removed before re-dispatching; otherwise the dispatcher
                    // would route the press back to this same callback. When webView is null, the
                    // press is consumed and nothing happens.
                    remove()

                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            } ?: return
        }
    }


    override fun scrollToTop() {
        webView?.resetScrollWithAnimation()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebContainerBinding {
        val root = inflater.inflate(R.layout.fragment_nested_webview, container, false)
        // Each lookup first records its own ID, so the exception names the first view that is
        // absent; for example, a missing progress bar reports the name of R.id.progressBar.
        var missingId = R.id.compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(root, R.id.compose_view)
        if (composeView != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.webView
                val webView = ViewBindings.findChildViewById<AblyWebView>(root, R.id.webView)
                if (webView != null) {
                    missingId = R.id.webViewContainer
                    val webViewContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.webViewContainer)
                    if (webViewContainer != null) {
                        return WebContainerBinding(
                            root as ConstraintLayout,
                            composeView,
                            progressBar,
                            webView,
                            webViewContainer
                        )
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun bindWebView(
        webView: AblyWebView,
        isViewStateRestored: Boolean
    ) {
        // The lifecycle callbacks and the back callback use this reference, and onDestroyView
        // clears it.
        this.webView = webView
        webView.apply {
            // onRenderProcessGone 처리를 위해 콜백 전달
            setOnRenderProcessGoneRelay(FragmentLazyProvider(this@FenvoFenViewFragment, 1))

            setOnWebViewLoadListener(viewModel.webViewListener)
            setOnScrollChangeListener(ScrollChangeNoOp())

            // Collection runs in the view lifecycle scope and so stops when the view is destroyed;
            // null names are not logged.
            screenNameState
                .onEach {
                    if (it != null) {
                        viewModel.dependencies.analytics.logScreen(
                            this@FenvoFenViewFragment.viewLifecycleOwner,
                            it,
                            isViewStateRestored
                        )
                    }
                }
                .collectInScope(this@FenvoFenViewFragment.viewLifecycleOwner.lifecycleScope)
        }

        // Called last, so subclasses see a web view with its listeners already set.
        onWebViewReady(webView)
    }
}
