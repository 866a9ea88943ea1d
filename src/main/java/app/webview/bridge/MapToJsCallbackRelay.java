/*
 * Kotlin function that forwards a map to the page by calling the stored JavaScript function name
 * with the map serialized as JSON. It fetches the web view from the bridge's reference on each
 * call and skips the call when it is absent.
 */
package app.webview.bridge;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import java.util.Map;

import ads.NoOpResultCallback;
import app.fenvofen.BaseWebView;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MapToJsCallbackRelay implements Function1 {
    public final WebViewInterface bridge;
    public final String callbackName;

    public MapToJsCallbackRelay(WebViewInterface webViewInterface, String str) {
        this.bridge = webViewInterface;
        this.callbackName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        BaseWebView baseWebView = this.bridge.webViewRef.get();
        if (baseWebView != null) {
            Map params = map == null ? MapsKt.emptyMap() : map;
            JSONObject jsonParams = new JSONObject(params);
            // The JSON is inserted unquoted, so the page receives an object rather than a string,
            // e.g. cb({"k":"v"}). A null map gives cb({}).
            String script = callbackName + "(" + jsonParams + ")";
            NoOpResultCallback callback = new NoOpResultCallback();
            baseWebView.evaluateJavascript(script, callback);
        }
        return Unit.INSTANCE;
    }
}
