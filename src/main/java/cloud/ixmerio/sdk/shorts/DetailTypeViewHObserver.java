/*
 * Passes each LiveData value, uncast, and the Function1 stored at construction to
 * IxmeRioShortformDetailTypeView.relayObserverValueH; the observer holds only that final callback.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DetailTypeViewHObserver implements Observer {

    public final Function1 callback;

    public DetailTypeViewHObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformDetailTypeView.relayObserverValueH(obj, callback);
    }
}
