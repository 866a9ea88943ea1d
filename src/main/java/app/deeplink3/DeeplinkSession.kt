/*
 * Builds a web view through the supplied factory, wiring its mount callback to post an
 * AfterDeeplinkCallback on the main thread and its ready callback to set the ready flow to true.
 */
package app.deeplink3

import android.os.Handler
import android.os.Looper
import app.fenvofen.BaseWebView
import kotlinx.coroutines.flow.MutableStateFlow

class DeeplinkSession(create: (onMount: Function1<String?, Unit>, onReady: Function0<Unit>) -> BaseWebView) {
    val handler: Handler = Handler(Looper.getMainLooper())
    val ready: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val host: BaseWebView =
        create({ json -> handler.post(AfterDeeplinkCallback(this, json)) }) { ready.value = true }
    var callback: Function1<String?, Unit>? = null
}
