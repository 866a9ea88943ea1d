/*
 * Builds a script that calls window.nativeCallback.callbackName and evaluates it in the session.
 * The JSON text is inserted raw as the argument, so it must be a valid JavaScript expression.
 * Optional chaining skips a missing handler.
 */
package app.webview.bridge

import ads.NoOpResultCallback
import app.fenvofen.BaseWebView

class NativeCallbackEvaluator(
    private val json: String?,
    private val callbackName: String,
    private val session: BaseWebView
) {
    fun evaluate() {
        val script = if (json != null)
            "window.nativeCallback?.$callbackName?.(${json})"
        else
            "window.nativeCallback?.$callbackName?.()"
        val callback = NoOpResultCallback()
        session.evaluateJavascript(script, callback)
    }
}
