/*
 * Bridges LiveData changes to IxmeRioShortformCardTypeView: onChanged hands the raw, uncast value
 * and the stored Function1 to invokeCallback4.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CardTypeViewFObserver implements Observer {

    public final Function1 callback;

    public CardTypeViewFObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformCardTypeView.invokeCallback4(object, callback);
    }
}
