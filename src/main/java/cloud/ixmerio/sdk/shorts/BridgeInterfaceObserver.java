/*
 * Adapts a LiveData Observer to a static relay: each changed value, uncast, goes with the
 * Function1 captured at construction to IxmeRioShortformBridgeInterfaceKt.observeForBridgeLambda.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class BridgeInterfaceObserver implements Observer {

    public final Function1 callback;

    public BridgeInterfaceObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformBridgeInterfaceKt.observeForBridgeLambda(object, callback);
    }
}
