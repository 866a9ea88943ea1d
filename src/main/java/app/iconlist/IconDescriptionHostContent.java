/*
 * Replays ScrollableIconListComponent with the captured scroll state and modifier, so the
 * component can be drawn again from a Composer alone. The stored $$changed is reused on each call
 * rather than replaced by a constant.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import app.scroll.ScrollableIconListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconDescriptionHostContent implements Function2 {
    public final ScrollableIconListState $state;
    public final Modifier $line1;
    public final int $$changed;

    public IconDescriptionHostContent(ScrollableIconListState scrollableIconListState, Modifier modifier, int changed) {
        this.$state = scrollableIconListState;
        this.$line1 = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags sent are updateChangedFlags($$changed | 1). For example, a stored 4 becomes 5
        // and a stored 5 stays 5.
        ScrollableIconList.ScrollableIconListComponent(this.$state, this.$line1, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
