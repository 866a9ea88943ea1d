/*
 * Stateless ValueCallback that casts each received value to String and passes it to
 * IxmeRioShortformWebView.onScriptResultB.
 */
package cloud.ixmerio.sdk.shorts;

import android.webkit.ValueCallback;

public final class WebViewBCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object object) {
        IxmeRioShortformWebView.onScriptResultB((String)object);
    }
}
