/*
 * Function0 that, when invoked, calls WebViewScreenKt.dispatchBackPress with the captured context,
 * the captured web view and false, then returns Unit. The call happens at invoke time, not at
 * construction.
 */
package app.webview;

import android.content.Context;

import com.garlatec.android.ui.widget.webView.AblyWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewInitAction implements Function0 {
    public final Context context;
    public final AblyWebView webView;

    public WebViewInitAction(Context context, AblyWebView ablyWebView) {
        this.context = context;
        this.webView = ablyWebView;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        AblyWebView ablyWebView = this.webView;
        WebViewScreenKt.dispatchBackPress(context, ablyWebView, false);
        return Unit.INSTANCE;
    }
}
