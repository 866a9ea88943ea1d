/*
 * Builds single-checkbox state for one filter item on demand by passing its id, checkbox data and
 * logging info to the stored factory.
 */
package app.filter.state;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterOneCheckbox;

import kotlin.jvm.functions.Function0;

import app.filter.state2.OneCheckboxState;

public final class FilterOneCheckboxInvoker implements Function0<Object> {

    public final FilterItemStates filterState;

    public final OneCheckboxState.OneCheckboxStateFactory checkboxAction;

    public FilterOneCheckboxInvoker(FilterItemStates filterState, OneCheckboxState.OneCheckboxStateFactory checkboxAction) {
        this.filterState = filterState;
        this.checkboxAction = checkboxAction;
    }

    @Override
    public final Object invoke() {
        FilterOneCheckbox checkbox = this.filterState.getItem().getOneCheckbox();
        // When the item has no checkbox data, the factory is skipped and null is returned.
        return checkbox != null ? checkboxAction.create(
                this.filterState.getItemId(),
                checkbox,
                this.filterState.getLogging()
        ) : null;
    }

}
