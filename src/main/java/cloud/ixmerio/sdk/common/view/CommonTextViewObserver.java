package cloud.ixmerio.sdk.common.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CommonTextViewObserver implements Observer {
    public final Function1 callback;

    public CommonTextViewObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The value reaches IxmeRioCommonTextView's static helper unchanged, together with this
        // callback.
        IxmeRioCommonTextView.invokeCallback(t, callback);
    }
}
