/*
 * Runnable that calls a named JavaScript function with a null argument in the web view and ignores
 * the evaluation result. For example, a name of onData produces onData(null).
 */
package app.webview.bridge;

import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;


public final class DeferredNullJsRunnable implements Runnable {
    public final BaseWebView webView;
    public final String script;

    public DeferredNullJsRunnable(BaseWebView baseWebView, String javascriptCode) {
        this.webView = baseWebView;
        this.script = javascriptCode;
    }

    @Override
    public final void run() {
        String updatedScript = script + "(null)";
        NoOpResultCallback callback = new NoOpResultCallback();
        webView.evaluateJavascript(updatedScript, callback);
    }
}
