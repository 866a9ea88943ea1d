/*
 * Relays each LiveData value, without casting, together with the Function1 fixed at construction,
 * to IxmeRioShortformDetailTypeBaseActivity.deliverFocusCommentInputSignal; the final field keeps
 * one callback per observer.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DetailTypeBaseActivityUObserver implements Observer {

    public final Function1 callback;

    public DetailTypeBaseActivityUObserver(Function1 aCallback) {
        callback = aCallback;
    }

    @Override
    public final void onChanged(Object object) {
        IxmeRioShortformDetailTypeBaseActivity.deliverFocusCommentInputSignal(object, callback);
    }
}
