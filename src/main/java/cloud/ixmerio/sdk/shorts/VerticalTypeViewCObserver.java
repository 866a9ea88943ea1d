/*
 * Wraps a Kotlin one-argument function as an androidx Observer that relays each new value and the
 * function to the vertical view's callFunction1.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class VerticalTypeViewCObserver implements Observer {
    public final Function1 callback;

    public VerticalTypeViewCObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformVerticalTypeView.callFunction1(obj, this.callback);
    }
}
