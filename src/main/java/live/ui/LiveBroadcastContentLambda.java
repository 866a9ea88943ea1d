/*
 * Holds every argument of one LiveBroadcastScreen call and replays the call whenever Compose
 * invokes it with a Composer. All 28 values are final. Changing any of them requires building a
 * new instance, and each invoke forwards the same values in the same positions.
 */
package live.ui;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.channel2.AnalyticsTracker;
import app.livebroadcast.BroadcastSummaryState;
import app.livebroadcast.CampaignState;
import app.livebroadcast.CalvaNoCouponState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LiveBroadcastContentLambda implements Function2 {
    /**
     * Campaign state passed as LiveBroadcastScreen's first argument.
     */
    public final CampaignState uiState;

    /**
     * isLive, isMuted and isAutoPlay sit next to each other and are all booleans, so a swap
     * between them would still compile.
     */
    public final boolean isLive;

    public final boolean isMuted;

    public final boolean isAutoPlay;

    /**
     * The Date reference itself is kept. Because Date is mutable, later changes made through
     * another reference show up in later invokes.
     */
    public final Date startTime;

    public final boolean isFollowing;

    /**
     * The only two single-argument callbacks are onSelect and onNavigate. Every other callback
     * here takes no argument or two.
     */
    public final Function1 onSelect;

    /**
     * Two-argument callback, forwarded in the eighth position.
     */
    public final Function2 onConfirm;

    public final Function0 onBack;

    public final Function0 onRetry;

    /**
     * Summary state, passed between onRetry and onClose.
     */
    public final BroadcastSummaryState actions;

    public final Function0 onClose;

    public final Function1 onNavigate;

    public final Function0 onDismiss;

    public final Function0 onStart;

    public final Function0 onStop;

    public final Function0 onRefresh;

    public final Function0 onShare;

    /**
     * Coupon state, passed right after onShare.
     */
    public final CalvaNoCouponState contentState;

    /**
     * The list reference is stored as given, so changes to that list are visible on the next
     * invoke.
     */
    public final List items;

    /**
     * Tracker passed between items and onAddGoods.
     */
    public final AnalyticsTracker analytics;

    public final Function0 onAddGoods;

    public final Function0 onOpenProduct;

    /**
     * onChangeQuantity and onReport are both Function2 and adjacent, so their order must stay as
     * LiveBroadcastScreen expects.
     */
    public final Function2 onChangeQuantity;

    public final Function2 onReport;

    public final Function0 onScrollEnd;

    public final Function0 onPlayPause;

    /**
     * The modifier is the last captured value and comes just before the composer.
     */
    public final Modifier modifier;

    /**
     * The changed value is accepted but not stored. Invoke always passes RecomposeScopeImplKt.updateChangedFlags(1)
     * rather than anything the caller supplied.
     */
    public LiveBroadcastContentLambda(CampaignState uiState, boolean isLive, boolean isMuted, boolean isAutoPlay, Date startTime, boolean isFollowing, Function1 onSelect, Function2 onConfirm, Function0 onBack, Function0 onRetry, BroadcastSummaryState actions, Function0 onClose, Function1 onNavigate, Function0 onDismiss, Function0 onStart, Function0 onStop, Function0 onRefresh, Function0 onShare, CalvaNoCouponState contentState, List items, AnalyticsTracker analytics, Function0 onAddGoods, Function0 onOpenProduct, Function2 onChangeQuantity, Function2 onReport, Function0 onScrollEnd, Function0 onPlayPause, Modifier modifier, int changed) {
        // Each parameter is stored, in order, in the field with the same name. Nothing is checked,
        // so a null reaches LiveBroadcastScreen unchanged.
        this.uiState = uiState;
        this.isLive = isLive;
        this.isMuted = isMuted;
        this.isAutoPlay = isAutoPlay;
        this.startTime = startTime;
        this.isFollowing = isFollowing;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.actions = actions;
        this.onClose = onClose;
        this.onNavigate = onNavigate;
        this.onDismiss = onDismiss;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.contentState = contentState;
        this.items = items;
        this.analytics = analytics;
        this.onAddGoods = onAddGoods;
        this.onOpenProduct = onOpenProduct;
        this.onChangeQuantity = onChangeQuantity;
        this.onReport = onReport;
        this.onScrollEnd = onScrollEnd;
        this.onPlayPause = onPlayPause;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // There are 28 stored values in constructor order, then the composer, then the flags.
        // Positions 14 to 18 are five Function0 callbacks in a row, so any reordering here would
        // wire the wrong handlers without a compile error.
        CalvaNoScreensKt.LiveBroadcastScreen(this.uiState, this.isLive, this.isMuted, this.isAutoPlay, this.startTime, this.isFollowing, this.onSelect, this.onConfirm, this.onBack, this.onRetry, this.actions, this.onClose, this.onNavigate, this.onDismiss, this.onStart, this.onStop, this.onRefresh, this.onShare, this.contentState, this.items, this.analytics, this.onAddGoods, this.onOpenProduct, this.onChangeQuantity, this.onReport, this.onScrollEnd, this.onPlayPause, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Function2 must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
