/*
 * Bridges LiveData changes to IxmeRioShortformCardTypeView: onChanged hands the raw, uncast value
 * and the stored Function1 to invokeCallback1.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CardTypeViewCObserver implements Observer {

    public final Function1 callback;

    public CardTypeViewCObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object anObject) {
        IxmeRioShortformCardTypeView.invokeCallback1(anObject, callback);
    }
}
