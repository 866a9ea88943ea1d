/*
 * Binds an Integer LiveData to one adapter view holder, routing each change with the captured
 * adapter and holder to BaseViewHolder.onCommentInputHeightChanged.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderIntegerObserverA implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;

    public HolderIntegerObserverA(BaseViewHolder aHolder, IxmeRioShortformAdapter anAdapter) {
        adapter = anAdapter;
        holder = aHolder;
    }

    @Override
    public final void onChanged(Object anObject) {
        // Arguments go adapter first, then holder; a non-null value that is not an Integer throws
        // ClassCastException here.
        BaseViewHolder.onCommentInputHeightChanged(
                adapter,
                holder,
                (Integer)anObject
        );
    }
}
