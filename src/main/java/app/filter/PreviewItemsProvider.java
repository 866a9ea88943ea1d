/*
 * Supplies the items a MultiFilterHolder shows, reading the expanded flag and the item list on
 * every invoke so the result follows the holder's current state.
 */
package app.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import screen.filter.MultiFilterHolder;

public final class PreviewItemsProvider implements Function0 {
    public final MultiFilterHolder filterGroup;

    public PreviewItemsProvider(MultiFilterHolder multiFilterHolder) {
        this.filterGroup = multiFilterHolder;
    }

    @Override
    public final Object invoke() {
        // All items when expanded, otherwise only the preview count
        if (this.filterGroup.getExpanded()) {
            return this.filterGroup.getEntity().getPossibleItems();
        }
        // A count of 5 on a list of 2 items returns both items, while a negative count makes take
        // throw IllegalArgumentException.
        return CollectionsKt.take((Iterable) this.filterGroup.getEntity().getPossibleItems(), this.filterGroup.getEntity().getPreviewItemCount());
    }
}
