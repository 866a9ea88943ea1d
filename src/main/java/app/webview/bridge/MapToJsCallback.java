/*
 * Kotlin function that passes a map to a named JavaScript function as a JSON object literal. It
 * looks up the web view through the bridge's reference on each call and does nothing if the view
 * is gone. A null map is sent as {}, so with name onMap the page runs onMap({}).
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

public final class MapToJsCallback implements Function1 {
    public final WebViewInterface bridge;
    public final String callbackName;

    public MapToJsCallback(WebViewInterface webViewInterface, String str) {
        this.bridge = webViewInterface;
        this.callbackName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        BaseWebView baseWebView = this.bridge.webViewRef.get();
        if (baseWebView != null) {
            Map values = map == null ? MapsKt.emptyMap() : map;
            NoOpResultCallback callback = new NoOpResultCallback();
            baseWebView.evaluateJavascript(callbackName + "(" + new JSONObject(values) + ")", callback);
        }
        return Unit.INSTANCE;
    }
}
