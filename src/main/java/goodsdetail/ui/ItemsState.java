/*
 * Immutable pair of a VectorTextBinding and a List, stored as passed with no copy or null check.
 */
package goodsdetail.ui;

import java.util.List;

import app.ui.binding.VectorTextBinding;

public final class ItemsState {
    public final VectorTextBinding items;
    public final List state;

    public ItemsState(VectorTextBinding items, List state) {
        this.items = items;
        this.state = state;
    }
}
