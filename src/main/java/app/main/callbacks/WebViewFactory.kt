package app.main.callbacks

import app.fenvofen.BaseWebView
import com.garlatec.android.ui.activity.main.MainActivity
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener

/**
 * Builds MainActivity's off-screen popup web view: the page's close message (its JSON body, which
 * may name an afterDeeplink) goes to [invoke]'s first callback, and a successful page load to the
 * second (the popup is ready to show).
 */
class WebViewFactory(private val activity: MainActivity) :
    (Function1<String?, Unit>, Function0<Unit>) -> BaseWebView {

    override fun invoke(onClose: Function1<String?, Unit>, onReady: Function0<Unit>): BaseWebView =
        AblyWebView(activity).apply {
            setCloseRelay(onClose)
            onWebViewLoadListener = object : OnWebViewLoadListener {
                override fun onLoadStarted() = Unit

                override fun onLoadResult(isSuccess: Boolean?) {
                    if (isSuccess == true) onReady()
                }

                override fun onUrlChanged(url: String) = Unit

                override fun onReload() = Unit

                override fun onTitleChanged(title: String?) = Unit

                override fun onError(error: OnWebViewLoadListener.Error) = Unit

                override fun onLoadingChanged(loading: Boolean) = Unit
            }
        }
}
