package app.webview

import app.webview.viewmodel.WebViewViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that forwards a URL to the bound view model.
class WebViewUrlReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    /**
     * The receiver is cast on every call, so a receiver that is not WebViewViewModel throws
     * ClassCastException.
     */
    override fun invoke(p1: String) {
        (receiver as WebViewViewModel).setUrl(p1)
    }
}
