/*
 * Captures every argument of a CouponSelectionScreen call except the changed flags, and replays
 * the call with the Composer passed to invoke. The nine values are held by reference as final
 * fields, so later changes to the list or state objects show up in the replayed call.
 */
package app.live.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;
import androidx.compose.ui.Modifier;
import app.livebroadcast.CalvaNoCouponState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes CouponSelectionScreen with the captured arguments when it is recomposed.
public final class ListContent implements Function2 {
    public final CalvaNoCouponState config;
    public final List items;
    public final AnalyticsTracker itemState;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Function0 onSelect;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Modifier modifier;

    /**
     * The trailing changed parameter is accepted but not stored.
     */
    public ListContent(CalvaNoCouponState config, List items, AnalyticsTracker itemState, Function2 headerContent, Function2 footerContent, Function0 onSelect, Function0 onRefresh, Function0 onLoadMore, Modifier modifier, int changed) {
        this.config = config;
        this.items = items;
        this.itemState = itemState;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // Only 1 is passed through updateChangedFlags, so just bit 0, the forced-recomposition
        // bit, is set, and the caller's original flags play no part.
        CouponSelectionKt.CouponSelectionScreen(this.config, this.items, this.itemState, this.headerContent, this.footerContent, this.onSelect, this.onRefresh, this.onLoadMore, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
