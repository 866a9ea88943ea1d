/*
 * invoke does no toggling of its own: it only passes the captured item to the holder's
 * onItemSelected and returns Unit, leaving any state change to that method.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.SingleTreeFilterHolder;

public final class SingleTreeItemToggleAction implements Function0 {
    public final SingleTreeFilterHolder panel;
    public final FilterSingleTreeItem item;

    public SingleTreeItemToggleAction(SingleTreeFilterHolder singleTreeFilterHolder, FilterSingleTreeItem filterSingleTreeItem) {
        this.panel = singleTreeFilterHolder;
        this.item = filterSingleTreeItem;
    }

    @Override
    public final Object invoke() {
        this.panel.onItemSelected(this.item);
        return Unit.INSTANCE;
    }
}
