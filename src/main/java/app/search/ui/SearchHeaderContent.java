/*
 * Holds six callbacks (back, search, query change, focus change, clear and trailing click) plus a
 * Modifier, and when invoked with a Composer renders RecentlySearchTagsSection with them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchHeaderContent implements Function2 {
    public final Function0 $onBack;
    public final Function0 $onSearch;
    public final Function2 $onQueryChange;
    public final Function1 $onFocusChange;
    public final Function1 $onClear;
    public final Function0 $onTrailingClick;
    public final Modifier $modifier;

    /**
     * Arguments go straight into fields of the same name; changed is not kept, so invocation
     * ignores it.
     */
    public SearchHeaderContent(Function0 onBack, Function0 onSearch, Function2 onQueryChange, Function1 onFocusChange, Function1 onClear, Function0 onTrailingClick, Modifier modifier, int changed) {
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.$onQueryChange = onQueryChange;
        this.$onFocusChange = onFocusChange;
        this.$onClear = onClear;
        this.$onTrailingClick = onTrailingClick;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The callbacks are passed in constructor order before the Modifier, then the Composer,
        // then flags fixed at updateChangedFlags(1).
        RecentSearchTagsKt.RecentlySearchTagsSection(this.$onBack, this.$onSearch, this.$onQueryChange, this.$onFocusChange, this.$onClear, this.$onTrailingClick, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
