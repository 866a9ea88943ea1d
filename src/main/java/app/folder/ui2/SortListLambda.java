package app.folder.ui2;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.Sort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import ui.n0_2;

/**
 * Re-runs FilterComponents.SortFilterComponent with the captured arguments. Index, count and
 * selection are passed on as Function0 providers, not as values.
 */
public final class SortListLambda implements Function2 {
    public final Sort sort;
    public final boolean enabled;
    public final n0_2 state;
    public final Function0 getIndex;
    public final Function0 getCount;
    public final Function0 getSelected;
    public final Function1 onSortChange;
    public final Modifier modifier;

    public SortListLambda(Sort sort, boolean enabled, n0_2 state, Function0 getIndex, Function0 getCount, Function0 getSelected, Function1 onSortChange, Modifier modifier, int variable) {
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
        // The flag argument is always m2_2.a(1). The constructor keeps no int, so no bits from the
        // caller reach this call.
        FilterComponents.SortFilterComponent(sort, enabled, state, getIndex, getCount, getSelected, onSortChange, modifier, (j_2) composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
