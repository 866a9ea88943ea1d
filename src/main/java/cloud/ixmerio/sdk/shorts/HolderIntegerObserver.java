/*
 * Binds an Integer LiveData to one adapter view holder, routing each change with the captured
 * adapter and holder to BaseViewHolder.onKeyboardHeightChanged.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderIntegerObserver implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;

    /**
     * The adapter arrives under the parameter name aCallback and is stored in the adapter field.
     */
    public HolderIntegerObserver(BaseViewHolder aHolder, IxmeRioShortformAdapter aCallback) {
        adapter = aCallback;
        holder = aHolder;
    }

    @Override
    public final void onChanged(Object integerObj) {
        // A non-null value that is not an Integer throws ClassCastException at this cast.
        BaseViewHolder.onKeyboardHeightChanged(
                adapter,
                holder,
                (Integer) integerObj
        );
    }
}
