/*
 * Stores the nine inputs of a CouponListContent call, leaving out the caller's changed flags, and
 * reruns that composable with whatever Composer invoke receives. The list, state and callbacks are
 * kept as references, so the replay sees their current contents rather than a snapshot.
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

// Re-invokes CouponListContent with the captured arguments when it is recomposed.
public final class ListSectionContent implements Function2 {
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
     * The changed parameter is read from the caller but never assigned to a field.
     */
    public ListSectionContent(CalvaNoCouponState config, List items, AnalyticsTracker itemState, Function2 headerContent, Function2 footerContent, Function0 onSelect, Function0 onRefresh, Function0 onLoadMore, Modifier modifier, int changed) {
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
        // The constant 1 sent through updateChangedFlags sets only the forced bit; the unboxed
        // changed argument is discarded, and a non-Composer argument fails the cast.
        CouponSelectionKt.CouponListContent(this.config, this.items, this.itemState, this.headerContent, this.footerContent, this.onSelect, this.onRefresh, this.onLoadMore, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
