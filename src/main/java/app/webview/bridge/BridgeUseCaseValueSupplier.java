/*
 * Kotlin no-argument function that reads the composite tracker from the bridge's use case on each
 * call and returns it, so the lookup waits until the value is needed.
 */
package app.webview.bridge;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import kotlin.jvm.functions.Function0;

public final class BridgeUseCaseValueSupplier implements Function0 {
    public final WebViewInterface bridge;

    public BridgeUseCaseValueSupplier(WebViewInterface webViewInterface) {
        this.bridge = webViewInterface;
    }

    @Override
    public final Object invoke() {
        return this.bridge.bridgeUseCase.getCompositeTracker();
    }
}
