/*
 * Forwards each list emitted by observed LiveData to the view holder's static visible-position
 * handler, together with the adapter and holder captured at construction.
 */
package cloud.ixmerio.sdk.shorts;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AdapterListObserver implements Observer {
    public final IxmeRioShortformAdapter.BasePlayerViewHolder playerViewHolder;
    public final IxmeRioShortformAdapter adapter;

    public AdapterListObserver(IxmeRioShortformAdapter ixmeRioShortformAdapter, IxmeRioShortformAdapter.BasePlayerViewHolder basePlayerViewHolder) {
        this.playerViewHolder = basePlayerViewHolder;
        this.adapter = ixmeRioShortformAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw value is cast to List, so a value of any other type throws ClassCastException
        // here.
        IxmeRioShortformAdapter.BasePlayerViewHolder.onVisiblePositionsChanged(this.playerViewHolder, this.adapter, (List) obj);
    }
}
