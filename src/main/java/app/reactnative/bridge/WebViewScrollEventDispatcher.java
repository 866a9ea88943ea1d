/*
 * Runnable that reports a height change carrying the captured ratio to React Native for the web
 * view container. It finds the surface and the event dispatcher through the container's context
 * and sends the event only when both lookups succeed.
 */
package app.reactnative.bridge;

import android.content.Context;
import android.view.View;

import com.garlatec.android.react.RNAblyWebViewManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

// Lambda: Runnable
// run(): dispatches HeightChangeEvent to React Native event dispatcher
// Captures: JsBridge view, float ratio

public final class WebViewScrollEventDispatcher implements Runnable {
    public final RNAblyWebViewManager.JsBridge view;
    public final float ratio;

    public WebViewScrollEventDispatcher(RNAblyWebViewManager.JsBridge view, float ratio) {
        this.view = view;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        View webView = view.container;
        Context context = webView.getContext();
        // Only a ReactContext can supply a surface id and a dispatcher; with any other context,
        // run does nothing.
        ReactContext reactContext = context instanceof ReactContext ? (ReactContext) context : null;
        if (reactContext != null) {
            int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
            // The dispatcher is looked up by the container's view id, which is also the event's
            // target; a null dispatcher means the event is dropped.
            EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, webView.getId());
            if (dispatcher != null) {
                dispatcher.dispatchEvent(new RNAblyWebViewManager.HeightChangeEvent(surfaceId, webView.getId(), ratio));
            }
        }
    }
}
