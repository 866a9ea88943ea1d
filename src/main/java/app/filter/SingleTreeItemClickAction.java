/*
 * Zero-argument action tied to one tree filter item. Each invoke calls onItemSelected on the
 * captured SingleTreeFilterHolder with that item, so repeated invokes repeat the same selection
 * call rather than acting only once.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.SingleTreeFilterHolder;

public final class SingleTreeItemClickAction implements Function0 {
    public final SingleTreeFilterHolder panel;
    public final FilterSingleTreeItem item;

    public SingleTreeItemClickAction(SingleTreeFilterHolder singleTreeFilterHolder, FilterSingleTreeItem filterSingleTreeItem) {
        this.panel = singleTreeFilterHolder;
        this.item = filterSingleTreeItem;
    }

    @Override
    public final Object invoke() {
        this.panel.onItemSelected(this.item);
        return Unit.INSTANCE;
    }
}
