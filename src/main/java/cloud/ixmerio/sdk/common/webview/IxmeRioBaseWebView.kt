/*
 * Configures a WebView for script-heavy pages and ties its teardown to the lifecycle of the
 * hosting context. Construction applies the settings, installs IxmeRioWebViewClient and, when the
 * context is a LifecycleOwner, registers an observer that calls destroy on ON_DESTROY. After
 * destroy, the isDestroyed flag turns loadUrl and evaluateJavascript into no-ops.
 */
package cloud.ixmerio.sdk.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

@SuppressLint("SetJavaScriptEnabled")
open class IxmeRioBaseWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attributeSet, defStyleAttr) {
    private var lifecycleObserver :LifecycleObserver? = null
    private var isDestroyed = false
    init {
        with(settings) {
            userAgentString += " ixmerio/1.8.13"

            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            setSupportMultipleWindows(true)
            textZoom = 100
        }

        webViewClient = IxmeRioWebViewClient()

        // Tear the web view down together with the owning lifecycle
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // Clearing the field before acting makes a repeated ON_DESTROY find null, so
                    // teardown runs at most once.
                    this.lifecycleObserver?.let {
                        this.lifecycleObserver = null
                        (context as? LifecycleOwner)?.lifecycle?.removeObserver(it)
                        if (parent != null) {
                            loadUrl(blankUrl)
                        }
                        destroy()
                    }
                }
                else -> {}
            }
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        // The field is set even when the context is not a LifecycleOwner; then no ON_DESTROY
        // arrives and the owner must call destroy itself.
        this.lifecycleObserver = lifecycleObserver
    }

    fun isDestroyed() = isDestroyed

    override fun loadUrl(url: String) {
        // Late loads, such as the client's delayed retry, are dropped here once the view is
        // destroyed.
        if (isDestroyed) return
        super.loadUrl(url)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so any background color set before attachment is replaced.
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        // Any exception is swallowed, so a failed call gives the caller neither an error nor a
        // result.
        try {
            if (!isDestroyed) {
                super.evaluateJavascript(script, resultCallback)
            }
        } catch (_: Exception) {}
    }

    override fun destroy() {
        try {
            // The flag is set first so repeated calls return at once; swapping in plain clients
            // stops the custom client's callbacks for this view.
            if (!isDestroyed) {
                isDestroyed = true
                stopLoading()
                removeAllViews()
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                super.destroy()
            }
        } catch ( _: Exception) {}
    }
}
