/*
 * Forwards every value the observed LiveData emits, uncast, with the constructor-supplied
 * Function1 to IxmeRioShortformDetailTypeForIdsActivity.runConsumer; the observer keeps no state
 * beyond that one final callback field.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * IxmeRioShortformDetailTypeForIdsActivity 전용 Observer
 */
public final class DetailTypeForIdsActivityObserver implements Observer {

    public final Function1 callback;

    public DetailTypeForIdsActivityObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformDetailTypeForIdsActivity.runConsumer(object, callback);
    }
}
