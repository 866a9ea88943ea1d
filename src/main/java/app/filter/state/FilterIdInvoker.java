/*
 * Supplies a screen item state on demand by handing only the filter item's id to the stored
 * factory on each call.
 */
package app.filter.state;

import kotlin.jvm.functions.Function0;

import app.filter.state2.ScreenItemState;

public final class FilterIdInvoker implements Function0<Object> {

    public final ScreenItemState.ScreenItemStateFactory idAction;

    public final FilterItemStates filterState;

    public FilterIdInvoker(ScreenItemState.ScreenItemStateFactory idAction, FilterItemStates filterState) {
        this.idAction = idAction;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        // The factory is called afresh each time, and nothing is kept.
        return idAction.create(
                this.filterState.getItemId()
        );
    }

}
