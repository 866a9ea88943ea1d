/*
 * Binds a Boolean LiveData to one adapter view holder by capturing both at construction and
 * routing each change to the static BaseViewHolder.onBackPressedChanged.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderBooleanObserverI implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;

    public HolderBooleanObserverI(BaseViewHolder aHolder, IxmeRioShortformAdapter anAdapter) {
        adapter = anAdapter;
        holder = aHolder;
    }

    @Override
    public final void onChanged(Object object) {
        // Arguments go adapter first, then holder; a non-null value that is not a Boolean throws
        // ClassCastException here.
        BaseViewHolder.onBackPressedChanged(
                adapter,
                holder,
                (Boolean)object
        );
    }
}
