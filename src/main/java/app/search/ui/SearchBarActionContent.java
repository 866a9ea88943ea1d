/*
 * Captures back, search, query-change and clear callbacks with a Modifier and, when invoked with a
 * Composer, renders RecentlySearchTags with them and the stored flags.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarActionContent implements Function2 {
    /**
     * Kept unchanged; invoke ORs the lowest bit into a copy before updateChangedFlags, so repeated
     * invocations send the same value.
     */
    public final int $$changed;
    public final Function0 $onBack;
    public final Function0 $onSearch;
    public final Function2 $onQueryChange;
    public final Function1 $onClear;
    public final Modifier $modifier;

    public SearchBarActionContent(Function0 onBack, Function0 onSearch, Function2 onQueryChange, Function1 onClear, Modifier modifier, int $changed) {
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.$onQueryChange = onQueryChange;
        this.$onClear = onClear;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Callbacks are passed in constructor order, with the Composer and then the flags last.
        RecentSearchTagsKt.RecentlySearchTags(this.$onBack, this.$onSearch, this.$onQueryChange, this.$onClear, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
