/*
 * Runnable that calls the stored function name with a null argument in the web view and discards
 * the result. ActivityDataResultHandler posts it when the intent or its "data" extra is missing.
 */
package app.webview.bridge;

import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;


public final class NullResultJsRunnable implements Runnable {
    public final BaseWebView webView;
    public final String script;

    public NullResultJsRunnable(BaseWebView baseWebView, String script) {
        this.webView = baseWebView;
        this.script = script;
    }

    @Override
    public final void run() {
        String callbackScript = script + "(null)";
        NoOpResultCallback callback = new NoOpResultCallback();
        webView.evaluateJavascript(callbackScript, callback);
    }
}
