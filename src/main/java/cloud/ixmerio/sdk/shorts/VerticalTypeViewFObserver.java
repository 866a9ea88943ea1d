/*
 * Acts as an androidx Observer for a Kotlin one-argument callback, sending each emitted value and
 * it to the vertical view's callFunction3.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class VerticalTypeViewFObserver implements Observer {
    public final Function1 callback;

    public VerticalTypeViewFObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformVerticalTypeView.callFunction3(obj, this.callback);
    }
}
