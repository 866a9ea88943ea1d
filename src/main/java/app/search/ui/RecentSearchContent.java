package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for RecommendSearchTags. onClear takes no argument, while onItemClick receives
 * one.
 */
public final class RecentSearchContent implements Function2 {
    public final int $$changed;
    public final Function0 $onClear;
    public final Function1 $onItemClick;
    public final Modifier $modifier;

    public RecentSearchContent(int $changed, Modifier modifier, Function0 onClear, Function1 onItemClick) {
        this.$onClear = onClear;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The Composer goes before the flags, which go last. Setting the lowest bit of the stored $$changed
        // marks the restart as forced.
        RecommendSearchSectionKt.RecommendSearchTags(this.$modifier, this.$onClear, this.$onItemClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
