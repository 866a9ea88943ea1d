/*
 * Builds multi-checkbox state for one filter item on demand. Invoke reads the item's
 * multi-checkbox data and, when it is present, passes it with the item id and logging info to the
 * stored factory.
 */
package app.filter.state;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox;

import kotlin.jvm.functions.Function0;

import app.filter.state2.MultiCheckboxState;

public final class FilterMultiCheckboxInvoker implements Function0<Object> {
    
    public final FilterItemStates filterState;

    public final MultiCheckboxState.MultiCheckboxStateFactory multiCheckboxAction;

    public FilterMultiCheckboxInvoker(FilterItemStates filterState, MultiCheckboxState.MultiCheckboxStateFactory multiCheckboxAction) {
        this.filterState = filterState;
        this.multiCheckboxAction = multiCheckboxAction;
    }

    @Override
    public final Object invoke() {
        FilterMultiCheckbox multiCheckbox = this.filterState.getItem().getMultiCheckbox();
        // Returns null for items with no multi-checkbox data, so the factory only ever sees
        // non-null data.
        return multiCheckbox != null ? multiCheckboxAction.create(
                this.filterState.getItemId(),
                multiCheckbox,
                this.filterState.getLogging()
        ) : null;
    }

}
