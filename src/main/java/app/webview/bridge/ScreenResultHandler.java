/*
 * Passes a "screen_result" string from a returned activity to the named JavaScript function,
 * quoted as a JS string. The result code is not checked, so any result carrying that extra is
 * delivered. A missing result, intent or extra means no call at all.
 */
package app.webview.bridge;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;

import org.json.JSONObject;

public final class ScreenResultHandler implements ActivityResultCallback {
    public final BaseWebView webView;
    public final String callbackName;

    public ScreenResultHandler(BaseWebView baseWebView, String callbackName) {
        this.webView = baseWebView;
        this.callbackName = callbackName;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        if (activityResult == null) {
            return;
        }
        Intent intent = activityResult.getData();
        if (intent == null) {
            return;
        }
        String result = intent.getStringExtra("screen_result");
        if (result == null) {
            return;
        }
        // With name onDone and result ok, this runs onDone("ok").
        String callbackScript = (callbackName + "(" + JSONObject.quote(result) + ")");
        NoOpResultCallback callback = new NoOpResultCallback();
        webView.evaluateJavascript(callbackScript, callback);
    }
}
