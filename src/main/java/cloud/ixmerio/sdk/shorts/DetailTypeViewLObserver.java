/*
 * Passes each LiveData value, uncast, and the Function1 stored at construction to
 * IxmeRioShortformDetailTypeView.relayObserverValueL; the observer holds only that final callback.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DetailTypeViewLObserver implements Observer {

    public final Function1 callback;

    public DetailTypeViewLObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformDetailTypeView.relayObserverValueL(object, callback);
    }
}
