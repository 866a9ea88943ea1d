/*
 * Adapts a Kotlin one-argument callback to an androidx Observer; every change passes the value and
 * callback to the normal detail activity's invokeCallback.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class NormalActivityObserver implements Observer {
    public final Function1 callback;

    public NormalActivityObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        IxmeRioShortformDetailTypeNormalActivity.invokeCallback(obj, this.callback);
    }
}
