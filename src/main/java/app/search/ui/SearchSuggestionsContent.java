/*
 * Collects a Modifier, four no-argument callbacks and one item-selection callback with
 * construction-time flags, and when invoked with a Composer renders SearchBarSection from them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchSuggestionsContent implements Function2 {
    /**
     * Kept as given, and only the copy sent to SearchBarSection gets the lowest bit.
     */
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onItemSelected;
    public final Function0 $onClear;
    public final Function0 $onSubmit;
    public final Modifier $modifier;

    /**
     * Constructor order is flags, Modifier, onClick, onDismiss, onClear, onSubmit, onItemSelected,
     * matching the callee's order after its Modifier; swapping two Function0 arguments here would
     * still compile but would wire the wrong handlers.
     */
    public SearchSuggestionsContent(int $changed, Modifier modifier, Function0 onClick, Function0 onDismiss, Function0 onClear, Function0 onSubmit, Function1 onItemSelected) {
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onItemSelected = onItemSelected;
        this.$onClear = onClear;
        this.$onSubmit = onSubmit;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // SearchBarSection takes the composer and then the flags last. ORing in 1 sets the
        // forced-recomposition bit on the stored flags.
        SearchBarSectionKt.SearchBarSection(this.$modifier, this.$onClick, this.$onDismiss, this.$onClear, this.$onSubmit, this.$onItemSelected, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
