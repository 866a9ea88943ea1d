/*
 * Reports a verified phone number from a finished activity to the page. Only a RESULT_OK result
 * whose extras hold "verified_phone_number" leads to a call. The number is quoted and passed to
 * the function named by the "ok_function_name" key in params. Every other case returns without
 * calling the page.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;

import org.json.JSONObject;

public final class PhoneVerificationResultHandler implements ActivityResultCallback {
    public final BaseWebView webView;
    public final JSONObject params;

    public PhoneVerificationResultHandler(BaseWebView baseWebView, JSONObject json) {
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
            String phone = null;
            if (data != null) {
                BaseBundle extras = data.getExtras();
                if (extras != null) {
                    phone = extras.getString("verified_phone_number");
                }
            }
            if (phone == null) {
                return;
            }
            // Quoting escapes the number, so 010-1234 with onOk runs onOk("010-1234"). A missing
            // "ok_function_name" key makes get throw JSONException, which the catch rethrows
            // unchecked.
            String script = params.get("ok_function_name") + "(" + JSONObject.quote(phone) + ")";
            NoOpResultCallback callback = new NoOpResultCallback();
            webView.evaluateJavascript(script, callback);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
