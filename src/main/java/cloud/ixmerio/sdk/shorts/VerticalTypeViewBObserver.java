/*
 * Adapts a Kotlin one-argument callback to an androidx Observer; every emitted value goes with the
 * callback to the vertical view's callFunction0.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class VerticalTypeViewBObserver implements Observer {
    public final Function1 callback;

    public VerticalTypeViewBObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformVerticalTypeView.callFunction0(obj, this.callback);
    }
}
