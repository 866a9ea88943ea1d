package app.reactnative.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.garlatec.android.react.RNAblyWebViewManager;

// Lambda: OnTouchListener
// Forwards touch events to the web view manager

public final class WebViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The manager's result is returned as-is; true consumes the touch event.
        return RNAblyWebViewManager.onScrollTouch(view, event);
    }
}
