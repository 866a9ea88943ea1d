/*
 * Continues a location request after a settings or permission activity returns. On RESULT_OK it
 * asks the fused provider for the last known location. A returned location goes to
 * LocationCallbackHandler, and a failed task goes to LocationFailureRetry. Any other result code
 * reports failure to the page through the bridge.
 */
package app.webview.bridge;

import android.app.Activity;

import com.garlatec.android.ui.widget.webView.WebViewInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.fenvofen.BaseWebView;

import org.json.JSONObject;

public final class LastLocationResultHandler implements ActivityResultCallback {
    public final FusedLocationProviderClient locationClient;
    public final BaseWebView webView;
    public final JSONObject params;
    public final WebViewInterface bridge;

    public LastLocationResultHandler(WebViewInterface webViewInterface, FusedLocationProviderClient client, BaseWebView baseWebView, JSONObject json) {
        this.locationClient = client;
        this.webView = baseWebView;
        this.params = json;
        this.bridge = webViewInterface;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is cast and read directly, so this handler expects a non-null ActivityResult.
        int resultCode = ((ActivityResult) obj).getResultCode();
        BaseWebView baseWebView = webView;
        JSONObject json = params;
        if (resultCode == Activity.RESULT_OK) {
            FusedLocationProviderClient client = locationClient;
            WebViewInterface webViewInterface = bridge;
            Task task = client.getLastLocation();
            Task task2 = task.addOnSuccessListener(
                    new LocationCallbackHandler(
                            webViewInterface,
                            client, baseWebView, json)::invoke);
            // The failure path does not give up: it retries with a fresh current-location request,
            // whose own outcome is still reported to the page.
            task2.addOnFailureListener(new LocationFailureRetry(webViewInterface, client, baseWebView, json));
        } else {
            WebViewInterface.notifyLocationFailure(baseWebView, json);
        }
    }
}
