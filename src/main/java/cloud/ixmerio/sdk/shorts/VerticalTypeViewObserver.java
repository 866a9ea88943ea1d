/*
 * Hands each LiveData value, uncast, with the Function1 given at construction to
 * IxmeRioShortformVerticalTypeView.callFunction4; the observer keeps only that final callback.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class VerticalTypeViewObserver implements Observer {

    public final Function1 callback;

    public VerticalTypeViewObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformVerticalTypeView.callFunction4(object, callback);
    }
}
