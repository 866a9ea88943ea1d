/*
 * Bridges LiveData changes to IxmeRioShortformCardTypeView: onChanged hands the raw, uncast value
 * and the stored Function1 to invokeCallback0.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CardTypeViewEObserver implements Observer {

    public final Function1 callback;

    public CardTypeViewEObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformCardTypeView.invokeCallback0(object, callback);
    }
}
