/*
 * Holds a SearchKeyword.Suggester and a Modifier, and invoking it with a Composer renders
 * renderSuggesterItem with them.
 */
package app.search.ui;

import com.meltatec.feature.ably.domain.dto.SearchKeyword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggesterItemContent implements Function2 {
    public final SearchKeyword.Suggester $suggester;
    public final Modifier $modifier;

    public SuggesterItemContent(SearchKeyword.Suggester suggester, Modifier modifier, int changed) {
        this.$suggester = suggester;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // renderSuggesterItem is called on SuggesterViews directly, while the list wrapper goes
        // through SuggesterViews.INSTANCE; flags are fixed at updateChangedFlags(1).
        SuggesterViews.renderSuggesterItem(this.$suggester, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
