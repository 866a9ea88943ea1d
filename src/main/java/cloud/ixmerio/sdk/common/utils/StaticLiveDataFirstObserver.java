package cloud.ixmerio.sdk.common.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The callback is fixed at construction. Each value is forwarded to IxmeRioStaticLiveData.
 */
public final class StaticLiveDataFirstObserver implements Observer {
    public final Function1 callback;

    public StaticLiveDataFirstObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The unchecked Object value passes to the static helper along with the callback.
        IxmeRioStaticLiveData.dispatchChangeToCallback(t, callback);
    }
}
