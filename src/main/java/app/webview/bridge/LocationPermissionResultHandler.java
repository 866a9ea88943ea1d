/*
 * Records the user's answer to a location permission request. The Boolean it receives is attached
 * as the is-allowed property of the same permission-request event that is logged when asking, and
 * Unit is returned.
 */
package app.webview.bridge;

import analytics3.CompositeTracker;
import com.garlatec.android.ui.widget.webView.WebViewInterface;

import java.util.Map;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionResultHandler implements Function1 {

    public final WebViewInterface bridge;

    public LocationPermissionResultHandler(WebViewInterface webViewInterface) {
        this.bridge = webViewInterface;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Calling getClass makes a null argument fail fast with NullPointerException before any
        // tracking happens.
        bool.getClass();
        CompositeTracker tracker = this.bridge.getTracker();
        AnalyticsEvent event = AnalyticsEvent.LOCATION_PERMISSION_REQUEST;
        Map properties = MapsKt.mapOf(AnalyticsParam.IS_ALLOWED.to(bool));
        tracker.trackEventObjectWithDefaults(event, 39, properties, null);
        return Unit.INSTANCE;
    }
}
