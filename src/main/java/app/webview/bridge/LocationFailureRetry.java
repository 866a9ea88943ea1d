/*
 * Failure listener for a last-location task. It ignores the exception it receives and falls back
 * to a fresh current-location request. The new request's location goes to CurrentLocationCallback,
 * which reports it or a failure to the page. Its own failure goes to FallbackFailureListener
 * rather than back here, so the retry happens once per chain.
 */
package app.webview.bridge;

import com.garlatec.android.ui.widget.webView.WebViewInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.fenvofen.BaseWebView;

import org.json.JSONObject;

public final class LocationFailureRetry implements OnFailureListener {
    public final FusedLocationProviderClient locationClient;
    public final BaseWebView webView;
    public final JSONObject params;
    public final WebViewInterface bridge;

    public LocationFailureRetry(WebViewInterface webViewInterface, FusedLocationProviderClient client, BaseWebView baseWebView, JSONObject json) {
        this.locationClient = client;
        this.webView = baseWebView;
        this.params = json;
        this.bridge = webViewInterface;
    }

    @Override
    public final void onFailure(Exception exc) {
        FusedLocationProviderClient client = locationClient;
        BaseWebView baseWebView = webView;
        JSONObject json = params;
        WebViewInterface webViewInterface = bridge;
        // This is the same request LocationCallbackHandler makes for an inaccurate fix, so both
        // paths end in the same callbacks.
        Task task = client.getCurrentLocation(100, null);
        Task task2 = task.addOnSuccessListener(new CurrentLocationCallback(baseWebView, json)::invoke);
        task2.addOnFailureListener(new FallbackFailureListener(webViewInterface, baseWebView, json));
    }
}
