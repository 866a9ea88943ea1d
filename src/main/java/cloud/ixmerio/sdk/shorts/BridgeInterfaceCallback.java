/*
 * Adapts Android's ValueCallback to a static handler: each received value is cast to String and
 * passed to IxmeRioShortformBridgeInterfaceKt.sendMessageLambda.
 */
package cloud.ixmerio.sdk.shorts;

import android.webkit.ValueCallback;

public final class BridgeInterfaceCallback implements ValueCallback {

    public BridgeInterfaceCallback() {}

    @Override
    public final void onReceiveValue(Object valueToReceive) {
        IxmeRioShortformBridgeInterfaceKt.sendMessageLambda((String)valueToReceive);
    }
}
