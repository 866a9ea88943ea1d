/*
 * Wraps a callback as a LiveData Observer whose changes go, with the callback, to
 * LiveDataExtensionKt.forwardObserverValue instead of forwardObserverChange.
 */
package cloud.ixmerio.sdk.common.extension;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataSecondObserver implements Observer {
    public final Function1 callback;

    public LiveDataSecondObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        LiveDataExtensionKt.forwardObserverValue(t, callback);
    }
}
