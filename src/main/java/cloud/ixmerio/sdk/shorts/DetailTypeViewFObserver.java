/*
 * Turns a Kotlin one-argument function into an androidx Observer whose every change goes, with
 * that function, to the detail view's F relay method.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DetailTypeViewFObserver implements Observer {
    public final Function1 callback;

    public DetailTypeViewFObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformDetailTypeView.relayObserverValueF(obj, this.callback);
    }
}
