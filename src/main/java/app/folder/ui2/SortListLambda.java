/*
 * Captures the inputs of FilterComponents.SortFilterComponent: the current sort, an enabled flag,
 * a lazy list state, three Function0 suppliers, a sort-change callback and a modifier. Each invoke
 * forwards all of them unchanged, in constructor order, with the given composer.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.Sort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

public final class SortListLambda implements Function2 {
    public final Sort sort;
    public final boolean enabled;
    public final LazyListState state;
    /**
     * getIndex, getCount and getSelected are stored as functions, so the callee receives functions
     * rather than values read when this object was built.
     */
    public final Function0 getIndex;
    public final Function0 getCount;
    public final Function0 getSelected;
    public final Function1 onSortChange;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but discarded.
     */
    public SortListLambda(Sort sort, boolean enabled, LazyListState state, Function0 getIndex, Function0 getCount, Function0 getSelected, Function1 onSortChange, Modifier modifier, int variable) {
        this.sort = sort;
        this.enabled = enabled;
        this.state = state;
        this.getIndex = getIndex;
        this.getCount = getCount;
        this.getSelected = getSelected;
        this.onSortChange = onSortChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1). The constructor keeps no int, so no bits from the
        // caller reach this call.
        FilterComponents.SortFilterComponent(sort, enabled, state, getIndex, getCount, getSelected, onSortChange, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
