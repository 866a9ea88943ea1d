/*
 * Runnable that runs a page-side JavaScript callback in a WebView with no arguments, taking the
 * function name from the payload's "onGADShowedFullScreenContent" key and ignoring the result
 * through NoOpResultCallback.
 */
package ads;

import android.webkit.WebView;

import org.json.JSONObject;


public final class ShowedFullScreenScript implements Runnable {
    public final JSONObject payload;
    public final WebView webView;

    public ShowedFullScreenScript(WebView webView, JSONObject payload) {
        this.webView = webView;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            WebView target = this.webView;
            // Example: a value of "shown" builds the script "shown()"; a missing key makes
            // getString throw JSONException.
            String script = this.payload.getString("onGADShowedFullScreenContent") + "()";
            target.evaluateJavascript(script, new NoOpResultCallback());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
