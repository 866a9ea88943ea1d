package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewInterface

/**
 * Shared callback: kind 0 logs a throwable through the web view interface,
 * any other kind forwards a double value to the wrapped callback.
 */
class CallbackDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a WebViewInterface target and a Throwable arg, else the cast
                // throws.
                val bridge = target as WebViewInterface
                bridge.logger.logThrowable(arg as Throwable)
            }
            else -> {
                // Any non-zero kind needs a (Double) -> Unit target and a Double arg.
                @Suppress("UNCHECKED_CAST")
                val fn = target as (Double) -> Unit
                fn.invoke((arg as Double).toDouble())
            }
        }
    }
}
