/*
 * A Function0 whose kind decides what invoke returns. Kind 0 gives a multi filter's visible items,
 * and any other kind gives a FolderChoiceFragment's view model.
 */
package app.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ui3.FolderChoiceFragment;
import screen.filter.MultiFilterHolder;

public final class PossibleItemsSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public PossibleItemsSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MultiFilterHolder multiFilterHolder = (MultiFilterHolder) this.source;
                // In the collapsed case, with 10 possible items and a preview count of 3, take
                // returns the first 3; a count above 10 returns all 10.
                return multiFilterHolder.isExpanded() ? multiFilterHolder.getFilter().getPossibleItems() : CollectionsKt.take((Iterable)multiFilterHolder.getFilter().getPossibleItems(), multiFilterHolder.getFilter().getPreviewItemCount());
            default:
                return ((FolderChoiceFragment) this.source).getViewModel();
        }
    }
}
