package app.iconlist;

import androidx.compose.ui.Modifier;

import app.scroll.ScrollableIconListState;

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Despite the names, $line1 holds the scrollable state and $line2 the modifier. ScrollableIcons
 * receives them in that order.
 */
public final class IconDescriptionContent implements Function2 {
    public final ScrollableIconListState $line1;
    public final IconDescription $iconDescription;
    public final y1.n0_2 $listState;
    public final Modifier $line2;
    public final int $$changed;

    public IconDescriptionContent(ScrollableIconListState scrollableIconListState, IconDescription iconDescription, y1.n0_2 listState, Modifier modifier, int changed) {
        this.$line1 = scrollableIconListState;
        this.$iconDescription = iconDescription;
        this.$listState = listState;
        this.$line2 = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer. Its value is ignored.
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's mask gets its lowest bit set first, so 2 becomes 3.
        ScrollableIconList.ScrollableIcons(this.$line1, this.$iconDescription, this.$listState, this.$line2, composer, m2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
