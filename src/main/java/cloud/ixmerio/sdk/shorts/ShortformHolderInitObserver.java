package cloud.ixmerio.sdk.shorts;

import android.view.View;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

/**
 * Ties one holder, its adapter and its view together so a later init result reaches
 * onClientInitialized.
 */
public final class ShortformHolderInitObserver implements Observer {

    public final BaseViewHolder holder;
    public final IxmeRioShortformAdapter adapter;
    public final View view;

    public ShortformHolderInitObserver(View aView, BaseViewHolder aHolder, IxmeRioShortformAdapter anAdapter) {
        holder = aHolder;
        adapter = anAdapter;
        view = aView;
    }

    @Override
    public final void onChanged(Object anObject) {
        // Arguments go as holder, adapter, view, unlike the adapter-first holder observers; a
        // non-null value that is not IxmeRioShortformInitializedData throws ClassCastException.
        BaseViewHolder.onClientInitialized(
                holder,
                adapter,
                view,
                (IxmeRioShortformInitializedData)anObject
        );
    }
}
