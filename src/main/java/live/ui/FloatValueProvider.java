/*
 * Returns the bridge web view's current value as a Float.
 */
package live.ui;

import kotlin.jvm.functions.Function0;

import webview.BridgeWebView;

public final class FloatValueProvider implements Function0 {
    public final BridgeWebView progressState;

    public FloatValueProvider(BridgeWebView progressState) {
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // getValue must return a Number. Any numeric type is converted, for example an Integer 1
        // becomes 1.0f.
        return Float.valueOf(((Number) this.progressState.getValue()).floatValue());
    }
}
