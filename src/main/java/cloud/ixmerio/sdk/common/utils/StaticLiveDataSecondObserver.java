/*
 * Adapts a callback fixed at construction into a LiveData Observer; each value goes, with that
 * callback, to IxmeRioStaticLiveData.dispatchValueToCallback.
 */
package cloud.ixmerio.sdk.common.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class StaticLiveDataSecondObserver implements Observer {
    public final Function1 callback;

    public StaticLiveDataSecondObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        IxmeRioStaticLiveData.dispatchValueToCallback(t, callback);
    }
}
