/*
 * Captures a Modifier, click and dismiss callbacks, a one-argument select callback and flags, and
 * on invoke with a Composer renders EditButton with them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchTabContent implements Function2 {
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final Modifier $modifier;

    /**
     * onSelect is the last parameter but is passed third to EditButton, after onClick and
     * onDismiss; both Function0 parameters share a type, so the compiler does not check their
     * order.
     */
    public SearchTabContent(int $changed, Modifier modifier, Function0 onClick, Function0 onDismiss, Function1 onSelect) {
        this.$onClick = onClick;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The Composer goes before the flags, which go last. The lowest bit added to $$changed marks the call
        // as forced.
        RecentSearchTagsKt.EditButton(this.$modifier, this.$onClick, this.$onDismiss, this.$onSelect, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
