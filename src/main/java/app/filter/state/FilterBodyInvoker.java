/*
 * Builds a radio filter state on demand: each invoke passes the filter item's id and item to the
 * stored factory and returns what it creates.
 */
package app.filter.state;

import kotlin.jvm.functions.Function0;

import app.filter.state2.RadioFilterState2;

public final class FilterBodyInvoker implements Function0<Object> {

    public final RadioFilterState2.RadioFilterStateFactory chipGroupAction;

    public final FilterItemStates filterState;

    public FilterBodyInvoker(RadioFilterState2.RadioFilterStateFactory chipGroupAction, FilterItemStates filterState) {
        this.chipGroupAction = chipGroupAction;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        FilterItemStates item = this.filterState;
        // Nothing is cached, so every call asks the factory again.
        return chipGroupAction.create(
                item.getItemId(),
                item.getItem()
        );
    }
}
