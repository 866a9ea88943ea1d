/*
 * Runnable that runs a page-side JavaScript callback in a WebView, taking the function name from
 * the config's "onUserEarnedReward" key and passing the reward object's JSON text as its one
 * string argument. The script's result is ignored through NoOpResultCallback.
 */
package ads;

import android.webkit.WebView;

import org.json.JSONObject;

public final class UserEarnedRewardScript implements Runnable {
    public final JSONObject config;
    public final JSONObject reward;
    public final WebView webView;

    public UserEarnedRewardScript(WebView webView, JSONObject config, JSONObject reward) {
        this.webView = webView;
        this.config = config;
        this.reward = reward;
    }

    @Override
    public final void run() {
        try {
            WebView target = this.webView;
            // The JSON text is passed as an escaped JavaScript string literal.
            String script = this.config.getString("onUserEarnedReward") + "(" + JSONObject.quote(String.valueOf(this.reward)) + ")";
            // Example: name "g" and reward {"amount":5} evaluate g("{\"amount\":5}"); a null
            // reward becomes the string argument "null", and a missing key throws JSONException.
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
