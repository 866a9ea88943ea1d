/*
 * Runnable that writes a throwable's full stack trace to the WebView's JavaScript console via
 * console.error and ignores the evaluation result.
 */
package app.webview.log;

import kotlin.ExceptionsKt;

import ads.NoOpResultCallback;

public final class LogErrorRunnable implements Runnable {
    public final WebViewConsoleLogger webView;
    public final Throwable error;

    public LogErrorRunnable(WebViewConsoleLogger webView, Throwable error) {
        this.webView = webView;
        this.error = error;
    }

    @Override
    public final void run() {
        // Backslashes are escaped first so that later escapes are not doubled; backticks and
        // dollars are then escaped so the template literal neither ends early nor interpolates.
        String stack = ExceptionsKt.stackTraceToString(error)
                .replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        String jsPayload = "console.error(`" + stack + "`)";
        webView.webView.evaluateJavascript(jsPayload, new NoOpResultCallback());
    }
}
