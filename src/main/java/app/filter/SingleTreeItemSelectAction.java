/*
 * Forwards a fixed FilterSingleTreeItem to its SingleTreeFilterHolder's onItemSelected each time
 * it is invoked. Its body matches SingleTreeItemClickAction and SingleTreeItemToggleAction, so the
 * three behave the same.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.SingleTreeFilterHolder;

public final class SingleTreeItemSelectAction implements Function0 {
    public final SingleTreeFilterHolder panel;
    public final FilterSingleTreeItem item;

    public SingleTreeItemSelectAction(SingleTreeFilterHolder singleTreeFilterHolder, FilterSingleTreeItem filterSingleTreeItem) {
        this.panel = singleTreeFilterHolder;
        this.item = filterSingleTreeItem;
    }

    @Override
    public final Object invoke() {
        this.panel.onItemSelected(this.item);
        return Unit.INSTANCE;
    }
}
