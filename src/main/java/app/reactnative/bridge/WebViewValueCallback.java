package app.reactnative.bridge;

import android.webkit.ValueCallback;

import com.garlatec.android.react.RNAblyWebViewManager;

// Lambda: ValueCallback<String>
// Forwards the received value to the web view manager

public final class WebViewValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // A value that is not a String throws ClassCastException here; null passes the cast.
        RNAblyWebViewManager.ignoreWebEvent((String) value);
    }
}
