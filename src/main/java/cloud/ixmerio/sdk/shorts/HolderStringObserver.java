/*
 * Binds a String LiveData to one adapter view holder, routing each change with the captured
 * adapter and holder to BaseViewHolder.onCommentChanged.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderStringObserver implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;

    /**
     * The parameter named adapter shadows the field, so this.adapter is needed for the assignment.
     */
    public HolderStringObserver(BaseViewHolder aHolder, IxmeRioShortformAdapter adapter) {
        this.adapter = adapter;
        holder = aHolder;
    }

    @Override
    public final void onChanged(Object anObject) {
        // A non-null value that is not a String throws ClassCastException at this cast.
        BaseViewHolder.onCommentChanged(
                adapter,
                holder,
                (String)anObject
        );
    }
}
