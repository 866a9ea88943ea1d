/*
 * Captures a Compose State, a one-argument value-change callback and a Modifier, and invoking it
 * with a Composer renders renderRecentKeywordSection from them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    /**
     * The State holder is passed on rather than a snapshot of its value, so later writes to it are
     * visible through the same reference.
     */
    public final State $state;
    public final Function1 $onValueChange;
    public final Modifier $modifier;

    public SearchFieldContent(State state, Function1 onValueChange, Modifier modifier, int changed) {
        this.$state = state;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        RecentKeywordSectionKt.renderRecentKeywordSection(this.$state, this.$onValueChange, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
