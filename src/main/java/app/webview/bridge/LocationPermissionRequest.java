/*
 * Kotlin no-argument function that records a location-permission-request analytics event through
 * the bridge's tracker. It passes the constant 39 and no properties, then returns Unit.
 */
package app.webview.bridge;

import analytics3.CompositeTracker;
import com.garlatec.android.ui.widget.webView.WebViewInterface;

import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequest implements Function0 {

    public final WebViewInterface bridge;

    public LocationPermissionRequest(WebViewInterface webViewInterface) {
        this.bridge = webViewInterface;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompositeTracker tracker = this.bridge.getTracker();
        AnalyticsEvent event = AnalyticsEvent.LOCATION_PERMISSION_REQUEST;
        tracker.trackEventObjectWithDefaults(event, 39, null, null);
        return Unit.INSTANCE;
    }
}
