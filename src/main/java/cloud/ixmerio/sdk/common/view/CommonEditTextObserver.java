package cloud.ixmerio.sdk.common.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CommonEditTextObserver implements Observer {
    public final Function1 callback;

    public CommonEditTextObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The value reaches IxmeRioCommonEditText's static helper unchanged, together with this
        // callback.
        IxmeRioCommonEditText.dispatchTypefaceToEditCallback(t, callback);
    }
}
