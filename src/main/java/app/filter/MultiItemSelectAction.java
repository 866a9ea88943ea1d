/*
 * Click callback for one multi-select filter item: invoke hands the item captured at construction
 * to the holder's onItemSelected and returns Unit, so each item needs its own instance.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.MultiFilterHolder;

public final class MultiItemSelectAction implements Function0 {
    public final MultiFilterHolder group;
    public final FilterMultiItem multiItem;

    public MultiItemSelectAction(MultiFilterHolder multiFilterHolder, FilterMultiItem filterMultiItem) {
        this.group = multiFilterHolder;
        this.multiItem = filterMultiItem;
    }

    @Override
    public final Object invoke() {
        this.group.onItemSelected(this.multiItem);
        return Unit.INSTANCE;
    }
}
