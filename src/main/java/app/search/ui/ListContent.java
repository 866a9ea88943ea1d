/*
 * Captures a Modifier, a list of items and a per-item composable function, and on invoke with a
 * Composer renders PopularQueryList with them, reusing the flags given at construction.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int $$changed;
    public final List $items;
    public final Function2 $itemContent;
    public final Modifier $modifier;

    /**
     * Parameters come as flags, Modifier, items, then the item function; only the flags are later
     * altered, and only in the copy passed to PopularQueryList.
     */
    public ListContent(int $changed, Modifier modifier, List items, Function2 itemContent) {
        this.$items = items;
        this.$itemContent = itemContent;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The Composer goes before the flags, which go last. $$changed gains the lowest bit to force
        // recomposition.
        PopularQueryUi.PopularQueryList(this.$modifier, this.$items, this.$itemContent, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
