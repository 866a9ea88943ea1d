/*
 * Binds a Boolean LiveData to one adapter view holder by capturing both at construction and
 * routing each change to the static BaseViewHolder.onShownCommentInputChanged.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderBooleanObserver implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;

    public HolderBooleanObserver(BaseViewHolder aHolder, IxmeRioShortformAdapter anAdapter) {
        adapter = anAdapter;
        holder = aHolder;
    }

    @Override
    public final void onChanged(Object object) {
        // Arguments go adapter first, then holder; a non-null value that is not a Boolean throws
        // ClassCastException here.
        BaseViewHolder.onShownCommentInputChanged(
                adapter,
                holder,
                (Boolean)object
        );
    }
}
