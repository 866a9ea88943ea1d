package cloud.ixmerio.sdk.common.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CommonButtonObserver implements Observer {
    public final Function1 callback;

    public CommonButtonObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The value reaches IxmeRioCommonButton's static helper unchanged, together with this
        // callback.
        IxmeRioCommonButton.dispatchTypefaceToCallback(t, callback);
    }
}
