package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Relays each LiveData value unchanged to relayObserverValueI together with the stored callback.
 */
public final class DetailTypeViewIObserver implements Observer {
    public final Function1 callback;

    public DetailTypeViewIObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformDetailTypeView.relayObserverValueI(obj, this.callback);
    }
}
