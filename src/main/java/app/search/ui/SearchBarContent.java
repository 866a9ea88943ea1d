/*
 * Holds a query string, a no-argument callback, a trailing composable function and a Modifier, and
 * invoking it with a Composer renders renderBeautyKeywordsSection from them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final Function0 $onQueryChange;
    public final String $query;
    public final Function2 $trailingContent;
    public final Modifier $modifier;

    /**
     * onQueryChange is a Function0, so that callback takes no arguments; the changed argument is
     * not stored.
     */
    public SearchBarContent(String query, Function0 onQueryChange, Function2 trailingContent, Modifier modifier, int changed) {
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$trailingContent = trailingContent;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Flags are always updateChangedFlags(1), independent of the arguments to invoke.
        BeautyKeywordsSectionKt.renderBeautyKeywordsSection(this.$query, this.$onQueryChange, this.$trailingContent, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
