/*
 * Kotlin function that takes an Integer index and launches an IndexCoroutine. The coroutine gets
 * the stored web view and callback name and runs on a freshly created main scope with default
 * start.
 */
package app.webview.bridge;

import kotlinx.coroutines.BuildersKt;
import app.fenvofen.BaseWebView;
import com.garlatec.android.ui.widget.webView.WebViewInterface.IndexCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewIndexLauncher implements Function1 {
    public final BaseWebView webView;
    public final String callbackName;

    public WebViewIndexLauncher(BaseWebView baseWebView, String callbackName) {
        this.webView = baseWebView;
        this.callbackName = callbackName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException when a null index is passed.
        int intValue = (Integer) obj;
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IndexCoroutine(this.webView, this.callbackName, intValue, null));
        return Unit.INSTANCE;
    }
}
