/*
 * Hands each LiveData value, uncast, with the Function1 given at construction to
 * IxmeRioShortformHorizontalTypeView.relayToCallback4; the observer keeps only that final
 * callback.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class HorizontalTypeViewCObserver implements Observer {

    public final Function1 callback;

    public HorizontalTypeViewCObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformHorizontalTypeView.relayToCallback4(object, callback);
    }
}
