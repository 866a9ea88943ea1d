/*
 * Callback for choosing one item in a single-select filter. invoke passes the item captured at
 * construction to the holder's onItemSelected, then returns Unit; it reads no arguments and keeps
 * no state of its own.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.SingleFilterHolder;

public final class SingleItemSelectAction implements Function0 {
    public final SingleFilterHolder panel;
    public final FilterSingleItem item;

    public SingleItemSelectAction(SingleFilterHolder singleFilterHolder, FilterSingleItem filterSingleItem) {
        this.panel = singleFilterHolder;
        this.item = filterSingleItem;
    }

    @Override
    public final Object invoke() {
        this.panel.onItemSelected(this.item);
        return Unit.INSTANCE;
    }
}
