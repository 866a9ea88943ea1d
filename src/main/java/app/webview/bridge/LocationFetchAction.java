/*
 * Runs once location settings are confirmed and starts the last-known-location lookup. The
 * settings response is cast but not otherwise used. The last-location task hands its result to
 * LocationCallbackHandler, which checks accuracy, and a failed task to LocationFailureRetry, which
 * asks for a current location instead.
 */
package app.webview.bridge;

import com.garlatec.android.ui.widget.webView.WebViewInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.fenvofen.BaseWebView;
import com.google.android.gms.location.LocationSettingsResponse;

import org.json.JSONObject;

public final class LocationFetchAction implements Function1 {
    public final FusedLocationProviderClient locationClient;
    public final BaseWebView webView;
    public final JSONObject params;
    public final WebViewInterface bridge;

    public LocationFetchAction(WebViewInterface webViewInterface, FusedLocationProviderClient client, BaseWebView baseWebView, JSONObject json) {
        this.locationClient = client;
        this.webView = baseWebView;
        this.params = json;
        this.bridge = webViewInterface;
    }

    @Override
    public final Object invoke(Object obj) {
        FusedLocationProviderClient client = locationClient;
        WebViewInterface webViewInterface = bridge;
        BaseWebView baseWebView = webView;
        JSONObject json = params;
        LocationSettingsResponse settingsResult = (LocationSettingsResponse) obj;
        // This is the same chain as the RESULT_OK branch of LastLocationResultHandler, so both
        // entry points share the accuracy check, the retry and the failure reporting.
        Task task = client.getLastLocation();
        Task task2 = task.addOnSuccessListener(
                new LocationCallbackHandler(
                        webViewInterface,
                        client, baseWebView, json)::invoke);
        task2.addOnFailureListener(new LocationFailureRetry(webViewInterface, client, baseWebView, json));
        return Unit.INSTANCE;
    }
}
