/*
 * Builds chip-group state for one filter item on demand, from the item's id, its chip data and its
 * logging info, through the stored factory.
 */
package app.filter.state;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterChipGroup;

import kotlin.jvm.functions.Function0;

import app.filter.state2.ChipGroupState;

public final class FilterChipGroupInvoker implements Function0<Object> {
    public final FilterItemStates filterState;

    public final ChipGroupState.ChipGroupStateFactory chipGroupAction;

    public FilterChipGroupInvoker(FilterItemStates filterState, ChipGroupState.ChipGroupStateFactory chipGroupAction) {
        this.filterState = filterState;
        this.chipGroupAction = chipGroupAction;
    }

    @Override
    public final Object invoke() {
        // Items without chip data give null instead of a state, so callers must handle a null
        // result.
        FilterChipGroup chipGroup = this.filterState.getItem().getChip();
        return chipGroup != null ? chipGroupAction.create(
                this.filterState.getItemId(),
                chipGroup,
                this.filterState.getLogging()
        ) : null;
    }

}
