/*
 * Wraps one analytics call as a Kotlin no-argument function. Invoking it logs the stored event
 * name through the bridge's use case, tagged as coming from the web view, and returns Unit.
 */
package app.webview.bridge;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.event.EventSource;
public final class BridgeUseCaseInvoker implements Function0 {
    public final WebViewInterface bridge;
    public final String eventName;

    public BridgeUseCaseInvoker(WebViewInterface webViewInterface, String eventName) {
        this.bridge = webViewInterface;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke() {
        this.bridge.bridgeUseCase.logAnalyticsEvent(eventName, EventSource.WEB_VIEW);
        return Unit.INSTANCE;
    }
}
