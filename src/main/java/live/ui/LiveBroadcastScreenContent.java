/*
 * Stores 19 values for the CalvaNoScreen overload that takes a CalvaNoCampaign rather than a
 * CampaignState, and replays them on each invoke. Unlike LiveBroadcastContentLambda, it carries no
 * coupon state, item list, tracker or goods callbacks. Every field is final, so each instance
 * always repeats one fixed set of arguments.
 */
package live.ui;

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.livebroadcast.BroadcastSummaryState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda that calls CalvaNoScreen again with the captured values.
 */
public final class LiveBroadcastScreenContent implements Function2 {
    /**
     * The campaign entity given as the screen's first argument.
     */
    public final CalvaNoCampaign campaign;
    /**
     * isLive, isMuted and isAutoPlay are adjacent booleans and must keep this order.
     */
    public final boolean isLive;
    public final boolean isMuted;
    public final boolean isAutoPlay;
    /**
     * The Date reference is stored as given, so later changes to that Date are visible on the next
     * invoke.
     */
    public final Date startTime;
    public final boolean isFollowing;
    /**
     * onSelect and onNavigate are the only single-argument callbacks, and onConfirm is the only
     * two-argument one.
     */
    public final Function1 onSelect;
    public final Function2 onConfirm;
    public final Function0 onBack;
    public final Function0 onRetry;
    /**
     * Summary state passed between onRetry and onClose.
     */
    public final BroadcastSummaryState actions;
    public final Function0 onClose;
    public final Function1 onNavigate;
    /**
     * onDismiss, onStart, onStop, onRefresh and onShare are consecutive Function0 values in
     * CalvaNoScreen's parameter list.
     */
    public final Function0 onDismiss;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onRefresh;
    public final Function0 onShare;
    /**
     * The modifier comes last, just before the composer and flags.
     */
    public final Modifier modifier;

    /**
     * The changed value is accepted but not stored. Invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public LiveBroadcastScreenContent(CalvaNoCampaign campaign, boolean isLive, boolean isMuted, boolean isAutoPlay, Date startTime, boolean isFollowing, Function1 onSelect, Function2 onConfirm, Function0 onBack, Function0 onRetry, BroadcastSummaryState actions, Function0 onClose, Function1 onNavigate, Function0 onDismiss, Function0 onStart, Function0 onStop, Function0 onRefresh, Function0 onShare, Modifier modifier, int changed) {
        // Fields are assigned in parameter order with no checks, so null values reach
        // CalvaNoScreen as they are.
        this.campaign = campaign;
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
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // The argument order must match CalvaNoScreen exactly. Many adjacent parameters share
        // the type Function0 or boolean, so a swap would compile and misroute callbacks.
        CalvaNoScreensKt.CalvaNoScreen(this.campaign, this.isLive, this.isMuted, this.isAutoPlay, this.startTime, this.isFollowing, this.onSelect, this.onConfirm, this.onBack, this.onRetry, this.actions, this.onClose, this.onNavigate, this.onDismiss, this.onStart, this.onStop, this.onRefresh, this.onShare, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit.INSTANCE is returned because Function2 needs a result.
        return Unit.INSTANCE;
    }
}
