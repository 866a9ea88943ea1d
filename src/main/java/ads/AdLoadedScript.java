/*
 * Runnable that runs a page-side JavaScript callback in a WebView with no arguments, taking the
 * function name from the payload's "onGADLoaded" key and sending the script's string result to
 * StringResultCallback.
 */
package ads;

import android.webkit.WebView;

import org.json.JSONObject;


public final class AdLoadedScript implements Runnable {
    public final JSONObject payload;
    public final WebView webView;

    public AdLoadedScript(WebView webView, JSONObject payload) {
        this.webView = webView;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            WebView target = this.webView;
            // Example: a value of "handleLoad" builds the script "handleLoad()"; a missing key
            // makes getString throw JSONException.
            String script = this.payload.getString("onGADLoaded") + "()";
            target.evaluateJavascript(script, new StringResultCallback());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
