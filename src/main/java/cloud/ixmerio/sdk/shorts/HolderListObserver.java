/*
 * Binds a List LiveData to one view holder and its view, routing each change with the captured
 * adapter, holder and view to BaseViewHolder.visiblePositionChanged.
 */
package cloud.ixmerio.sdk.shorts;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import cloud.ixmerio.sdk.shorts.IxmeRioShortformAdapter.BaseViewHolder;

public final class HolderListObserver implements Observer {

    public final IxmeRioShortformAdapter adapter;
    public final BaseViewHolder holder;
    public final View view;

    /**
     * The constructor takes view, holder, adapter, but the call below passes adapter, holder,
     * view, so keep both orders in mind when editing.
     */
    public HolderListObserver(View aView, BaseViewHolder aHolder, IxmeRioShortformAdapter anAdapter) {
        adapter = anAdapter;
        holder = aHolder;
        view = aView;
    }

    @Override
    public final void onChanged(Object object) {
        // The cast is to a raw List, so element types are not checked here; a non-List value
        // throws ClassCastException.
        BaseViewHolder.visiblePositionChanged(
                adapter,
                holder,
                view,
                (List)object
        );
    }
}
