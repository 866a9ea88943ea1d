/*
 * Replays a call to ScrollableIcons with the scroll state, icon description, LazyListState and
 * modifier captured at construction. Compose can then redraw the same content later from just a
 * Composer and a flags Integer. Unlike the fixed-flag closures in this package, it keeps the
 * caller's $$changed and reuses it on every call.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import app.scroll.ScrollableIconListState;

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconDescriptionContent implements Function2 {
    public final ScrollableIconListState $line1;
    public final IconDescription $iconDescription;
    public final androidx.compose.foundation.lazy.LazyListState $listState;
    public final Modifier $line2;
    /**
     * The caller's changed flags, kept so that each later invoke starts from the same value.
     */
    public final int $$changed;

    public IconDescriptionContent(ScrollableIconListState scrollableIconListState, IconDescription iconDescription, androidx.compose.foundation.lazy.LazyListState listState, Modifier modifier, int changed) {
        this.$line1 = scrollableIconListState;
        this.$iconDescription = iconDescription;
        this.$listState = listState;
        this.$line2 = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is forced on before updateChangedFlags. For example, $$changed = 6 gives 6 |
        // 1 = 7, and $$changed = 7 stays 7. Note that the modifier stored in $line2 goes fourth,
        // after the list state.
        ScrollableIconList.ScrollableIcons(this.$line1, this.$iconDescription, this.$listState, this.$line2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
