/*
 * Kotlin no-argument function that sends one analytics event through the bridge's tracker.
 * ChannelBits turns the stored source ids into a channel bitmask. The mask is passed with the
 * event name, both parameter maps and the web-view event source.
 */
package app.webview.bridge;

import analytics3.ChannelBits;
import analytics3.CompositeTracker;
import com.garlatec.android.ui.widget.webView.WebViewInterface;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import app.event.EventSource;
public final class WebViewEventDispatch implements Function0 {
    public final WebViewInterface bridge;
    public final String[] sourceIds;
    public final String eventName;
    public final LinkedHashMap firstParams;
    public final Map secondParams;

    public WebViewEventDispatch(WebViewInterface webViewInterface, String[] strArr, String eventName, LinkedHashMap linkedHashMap, LinkedHashMap secondMap) {
        this.bridge = webViewInterface;
        this.sourceIds = strArr;
        this.eventName = eventName;
        this.firstParams = linkedHashMap;
        this.secondParams = secondMap;
    }

    @Override
    public final Object invoke() {
        CompositeTracker tracker = this.bridge.getTracker();
        // The mask is computed on every invoke from the array's current contents, so later changes
        // to the array are reflected.
        int mask = ChannelBits.INSTANCE.fromChannels(ArraysKt.toList(this.sourceIds));
        tracker.trackEvent(this.eventName, mask, this.firstParams, this.secondParams, EventSource.WEB_VIEW);
        return Unit.INSTANCE;
    }
}
