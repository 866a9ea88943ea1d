/*
 * Captures a Modifier, click and dismiss callbacks, an item-selection callback and flags, and when
 * invoked with a Composer renders RecommendSearchSection with them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultContent implements Function2 {
    /**
     * Stored once at construction and never modified, so every invocation derives its flags from
     * this same value.
     */
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onItemSelected;
    public final Modifier $modifier;

    /**
     * The Modifier follows the flags in this signature, and onItemSelected comes last here, while
     * the callee takes onClick, onDismiss, then onItemSelected.
     */
    public SearchResultContent(int $changed, Modifier modifier, Function0 onClick, Function0 onDismiss, Function1 onItemSelected) {
        this.$onClick = onClick;
        this.$onItemSelected = onItemSelected;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The Composer goes before the flags, which go last. The stored $$changed is reused with the
        // forced-recomposition bit added.
        RecommendSearchSectionKt.RecommendSearchSection(this.$modifier, this.$onClick, this.$onDismiss, this.$onItemSelected, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
