/*
 * Adapts a Kotlin callback into a LiveData Observer, and hands each change, together with that
 * callback, to LiveDataExtensionKt.forwardObserverChange.
 */
package cloud.ixmerio.sdk.common.extension;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataFirstObserver implements Observer {
    public final Function1 callback;

    public LiveDataFirstObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        LiveDataExtensionKt.forwardObserverChange(t, callback);
    }
}
