/*
 * Runnable that prints a message to the WebView's JavaScript console via console.log and discards
 * the result.
 */
package app.webview.log;

import ads.NoOpResultCallback;

public final class LogMessageRunnable implements Runnable {
    public final WebViewConsoleLogger webView;
    public final String message;

    public LogMessageRunnable(WebViewConsoleLogger webView, String message) {
        this.webView = webView;
        this.message = message;
    }

    @Override
    public final void run() {
        // Backslashes go first so the added escapes stay single; escaping backticks and dollars
        // keeps, for example, ${x} as literal text.
        String text = message.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        String jsPayload = "console.log(`" + text + "`)";
        webView.webView.evaluateJavascript(jsPayload, new NoOpResultCallback());
    }
}
