/*
 * Captures a Compose State, a two-argument action callback and a Modifier, and when invoked with a
 * Composer renders SuggesterKeywordSection from them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggesterKeywordContent implements Function2 {
    public final Function2 $onAction;
    public final State $state;
    public final Modifier $modifier;

    /**
     * The changed argument is not stored, and the State reference is kept rather than its current
     * value, so the section receives the same holder on each invocation.
     */
    public SuggesterKeywordContent(State state, Function2 onAction, Modifier modifier, int changed) {
        this.$state = state;
        this.$onAction = onAction;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        SuggesterKeywordSectionKt.SuggesterKeywordSection(this.$state, this.$onAction, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
