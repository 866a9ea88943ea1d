/*
 * Runnable that runs a page-side JavaScript callback in a WebView, taking the function name from
 * the config's "onGADFailedToShowFullScreenContent" key and passing the error object's JSON text
 * as its one string argument. The script's result is ignored through NoOpResultCallback.
 */
package ads;

import android.webkit.WebView;

import org.json.JSONObject;

public final class FailedToShowScript implements Runnable {
    public final JSONObject config;
    public final JSONObject error;
    public final WebView webView;

    public FailedToShowScript(WebView webView, JSONObject config, JSONObject error) {
        this.webView = webView;
        this.config = config;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            WebView target = this.webView;
            // The JSON text is passed as an escaped JavaScript string literal.
            String script = this.config.getString("onGADFailedToShowFullScreenContent") + "(" + JSONObject.quote(String.valueOf(this.error)) + ")";
            // Example: name "f" and error {"code":1} evaluate f("{\"code\":1}"); a null error
            // becomes the string argument "null", and a missing key throws JSONException.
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
