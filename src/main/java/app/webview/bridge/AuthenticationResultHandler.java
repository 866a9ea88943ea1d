/*
 * Handles the result of an authentication screen opened from the web view. Nothing happens unless
 * the result is RESULT_OK and carries extras. A true "authentication_finish" flag takes priority
 * and navigates the bridge to a fixed my-page deeplink. Otherwise a non-null
 * "authentication_result_email" is passed, as a quoted string, to the JavaScript function named by
 * the "ok_function_name" key in params.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;
import app.navigation.NavigationRequest;

import org.json.JSONObject;

public final class AuthenticationResultHandler implements ActivityResultCallback {
    public final WebViewInterface bridge;
    public final BaseWebView webView;
    public final JSONObject params;

    public AuthenticationResultHandler(WebViewInterface webViewInterface, BaseWebView baseWebView, JSONObject json) {
        this.bridge = webViewInterface;
        this.webView = baseWebView;
        this.params = json;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            ActivityResult activityResult = (ActivityResult) obj;
            if (activityResult == null || activityResult.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = activityResult.getData();
            if (data == null) {
                return;
            }
            BaseBundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // getBoolean yields false when the key is absent, so a missing flag falls through to
            // the email branch.
            boolean isFinish = extras.getBoolean("authentication_finish");
            String email = extras.getString("authentication_result_email");
            if (isFinish) {
                NavigationRequest deeplinkRequest = NavigationRequest.DeeplinkFactory.create("exampleshop://mypage", null, null);
                bridge.navigate(deeplinkRequest);
                return;
            }
            if (email != null) {
                String script = params.get("ok_function_name") + "(" + JSONObject.quote(email) + ")";
                NoOpResultCallback callback = new NoOpResultCallback();
                webView.evaluateJavascript(script, callback);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
