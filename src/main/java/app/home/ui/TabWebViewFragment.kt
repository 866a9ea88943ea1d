/*
 * Hosts a tab's web content and reports lifecycle changes to the page's JavaScript. Each fragment
 * callback calls dispatchLifecycleEvent, which passes an event name to window.onLifecycle. The
 * events are created, foreground, appeared, willDisappear and disappeared, plus tabDeactivated
 * when effects are bound. The screen model comes from the parent fragment, so this fragment must
 * be nested inside one.
 */
package app.home.ui

import ads.NoOpResultCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.ui.widget.webView.AblyWebView
import kotlinx.coroutines.launch
import app.screen.ScreenModel
import app.ui3.WebViewFragment

class TabWebViewFragment : WebViewFragment() {
    // Shared with the parent fragment.
    private val screenModel: ScreenModel by viewModels(ownerProducer = ParentFragmentProvider(this))

    override fun onWebViewCreated(webView: AblyWebView) {
        webView.apply {
            setBlockNestedScrollingOnInternalContentScrolls(false)
            // If the arguments bundle or the key is missing, horizontal scrolling stays off.
            setEnableHorizontalScroll(arguments?.getBoolean("enable_content_horizontal_scroll", false) ?: false)
        }
    }

    fun dispatchLifecycleEvent(event: String) {
        // Does nothing when there is no web view, and the optional calls in the script let pages
        // without window.onLifecycle ignore the event.
        getWebView()?.evaluateJavascript(
            "window?.onLifecycle?.('%s')".format(event),
            NoOpResultCallback()
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        dispatchLifecycleEvent("created")
    }

    override fun onStart() {
        super.onStart()
        dispatchLifecycleEvent("foreground")
    }

    override fun onEffectsBound() {
        dispatchLifecycleEvent("tabDeactivated")
        reloadPending = true
    }

    override fun onResume() {
        super.onResume()
        dispatchLifecycleEvent("appeared")
        // Runs in lifecycleScope, so the emission is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            screenModel.emitVisibility(visibility = false)
        }
    }

    override fun onPause() {
        // Sent before super so the page hears of the pause before the base class handles it;
        // onStop follows the same order.
        dispatchLifecycleEvent("willDisappear")
        super.onPause()
    }

    override fun onStop() {
        dispatchLifecycleEvent("disappeared")
        super.onStop()
    }
}
