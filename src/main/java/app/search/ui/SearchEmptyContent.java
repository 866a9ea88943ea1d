/*
 * Captures a Modifier, a retry callback and construction-time flags, and when invoked with a
 * Composer renders RecommendedSearchTooltip with them, returning Unit.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchEmptyContent implements Function2 {
    public final int $$changed;
    public final Function0 $onRetry;
    public final Modifier $modifier;

    /**
     * Flags come first in this constructor, and the field keeps them as given, so each invocation
     * sends the same adjusted value.
     */
    public SearchEmptyContent(int $changed, Modifier modifier, Function0 onRetry) {
        this.$onRetry = onRetry;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The Composer goes before the stored flags with the lowest bit set, matching the
        // callee's compiled parameter order.
        RecommendSearchSectionKt.RecommendedSearchTooltip(this.$modifier, this.$onRetry, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
