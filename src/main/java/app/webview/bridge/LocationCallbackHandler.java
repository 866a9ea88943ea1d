/*
 * Decides whether a last known location is good enough to report. A location accurate to 50 metres
 * or better is sent to the page at once, as a single-quoted JSON string of latitude and longitude,
 * via the "callback_name" key in params. Otherwise, including for a null location, a fresh
 * current-location request is made. Its result goes to CurrentLocationCallback and its failure
 * goes to FallbackFailureListener.
 */
package app.webview.bridge;

import android.location.Location;

import com.garlatec.android.ui.widget.webView.WebViewInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import ads.NoOpResultCallback;
import app.json.JsonUtils;
import app.fenvofen.BaseWebView;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class LocationCallbackHandler implements Function1 {
    public final BaseWebView webView;
    public final JSONObject params;
    public final FusedLocationProviderClient locationClient;
    public final WebViewInterface bridge;

    public LocationCallbackHandler(WebViewInterface webViewInterface, FusedLocationProviderClient client, BaseWebView baseWebView, JSONObject json) {
        this.webView = baseWebView;
        this.params = json;
        this.locationClient = client;
        this.bridge = webViewInterface;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Location location = (Location) obj;
            BaseWebView baseWebView = webView;
            JSONObject json = params;
            // getAccuracy is a radius in metres, so 30 m passes while 80 m falls through to a new
            // request.
            if (location != null && location.getAccuracy() <= 50.0f) {
                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                Map map = MapsKt.mapOf(TuplesKt.to("latitude", location.getLatitude()), TuplesKt.to("longitude", location.getLongitude()));
                String str = JsonUtils.INSTANCE.toJson2(map);
                String script = json.get("callback_name") + "('" + str + "')";
                NoOpResultCallback callback = new NoOpResultCallback();
                baseWebView.evaluateJavascript(script, callback);
                return Unit.INSTANCE;
            }
            FusedLocationProviderClient client = locationClient;
            WebViewInterface webViewInterface = bridge;
            // Passing null as the cancellation token means this request is never cancelled from
            // here.
            Task task = client.getCurrentLocation(100, null);
            Task task2 = task.addOnSuccessListener(new CurrentLocationCallback(baseWebView, json)::invoke);
            task2.addOnFailureListener(new FallbackFailureListener(webViewInterface, baseWebView, json));
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
