/*
 * Receives the location from a current-location request and reports it to the page. A non-null
 * location becomes a JSON object of latitude and longitude, passed as a single-quoted string to
 * the function named by the "callback_name" key in params. A null location goes to the bridge's
 * shared failure notice instead.
 */
package app.webview.bridge;

import android.location.Location;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import ads.NoOpResultCallback;
import app.json.JsonUtils;
import app.fenvofen.BaseWebView;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CurrentLocationCallback implements Function1 {

    public final BaseWebView webView;
    public final JSONObject params;

    public CurrentLocationCallback(BaseWebView baseWebView, JSONObject json) {
        this.webView = baseWebView;
        this.params = json;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            Location location = (Location) obj;
            BaseWebView baseWebView = this.webView;
            JSONObject json = this.params;
            if (location != null) {
                                String str = JsonUtils.INSTANCE.toJson2(MapsKt.mapOf(TuplesKt.to("latitude", Double.valueOf(location.getLatitude())), TuplesKt.to("longitude", Double.valueOf(location.getLongitude()))));
                // The JSON is wrapped in single quotes, so with callback onLoc the call reads
                // onLoc('...json...'). The page receives text it must parse itself.
                String script = json.get("callback_name") + "('" + str + "')";
                NoOpResultCallback callback = new NoOpResultCallback();
                baseWebView.evaluateJavascript(script, callback);
            } else {
                WebViewInterface.notifyLocationFailure(baseWebView, json);
            }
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
