/*
 * Captures a rank index and a Modifier and, when invoked with a Composer, calls
 * PopularQueryUi.RankBadge with them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContent implements Function2 {
    public final int $index;
    public final Modifier $modifier;

    public IndexedContent(int index, int changed, Modifier modifier) {
        this.$index = index;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Argument order differs from the sibling wrappers: index, then flags, then Modifier, with
        // the Composer last.
        PopularQueryUi.RankBadge(this.$index, RecomposeScopeImplKt.updateChangedFlags(1), this.$modifier, (Composer)composer);
        return Unit.INSTANCE;
    }
}
