/*
 * Draws a filter section from a chip group state and a single group state: when invoked with a
 * Composer it forwards both, the modifier and a LazyListState to FilterSection and returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.filter.state2.ChipGroupState;
import app.filter.state2.SingleGroupState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSectionLambda implements Function2 {
    public final ChipGroupState chipGroupState;
    public final SingleGroupState singleGroupState;
    public final Modifier modifier;
    /**
     * Held by reference, so FilterSection works on the same LazyListState object the creator
     * passed in.
     */
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public FilterSectionLambda(ChipGroupState chipGroupState, SingleGroupState singleGroupState, Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, int i) {
        this.chipGroupState = chipGroupState;
        this.singleGroupState = singleGroupState;
        this.modifier = modifier;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags come from updateChangedFlags(1), as in most of the filter lambdas.
        FilterChipGroupKt.FilterSection(this.chipGroupState, this.singleGroupState, this.modifier, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
