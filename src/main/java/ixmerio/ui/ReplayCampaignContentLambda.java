/*
 * Composable slot that holds everything the replay goods sheet needs: the campaign, its item list,
 * a seek target, playback and tap callbacks, a modifier, a coroutine scope, the FeedStore, the
 * player parent and the list scroll state. On invoke it passes them all to
 * IxmeRioReplayScreenKt.showGoodsSheet together with the Composer. All fields are final, so a
 * changed input needs a new instance.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import app.playback.VideoChildParent;
import app.ixmerio.category.IxmeRioReplayViewModel;
import sheet.FeedStore;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyListState;

public final class ReplayCampaignContentLambda implements Function2 {
    public final IxmeRioReplayCampaign campaign;
    public final List items;
    public final IxmeRioReplayViewModel.SeekTarget callbacks;
    public final Function0 onClose;
    public final int selectedIndex;
    public final boolean autoPlay;
    public final Function2 onPlay;
    public final Function2 onPause;
    public final Function2 onSeek;
    public final Function1 onItemTap;
    public final Function1 onFollow;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final FeedStore controller;
    public final VideoChildParent playerState;
    public final LazyListState progress;

    /**
     * Arguments are stored by position: the three Function2 values become onPlay, onPause and
     * onSeek in that order, and the two Function1 values become onItemTap then onFollow.
     * ReplayPlayerLambda stores its Function2 values as onSeek, onPlay and onPause instead, so
     * check the order when moving call sites between the two.
     */
    public ReplayCampaignContentLambda(IxmeRioReplayCampaign ixmeRioReplayCampaign, List list, IxmeRioReplayViewModel.SeekTarget seekTarget, Function0 function0, int i, boolean z, Function2 function2, Function2 function22, Function2 function23, Function1 function1, Function1 function12, Function0 function02, Modifier modifier, CoroutineScope coroutineScope, FeedStore feedStore, VideoChildParent videoChildParent, LazyListState lazyListState, int unused) {
        this.campaign = ixmeRioReplayCampaign;
        this.items = list;
        this.callbacks = seekTarget;
        this.onClose = function0;
        this.selectedIndex = i;
        this.autoPlay = z;
        this.onPlay = function2;
        this.onPause = function22;
        this.onSeek = function23;
        this.onItemTap = function1;
        this.onFollow = function12;
        this.onRetry = function02;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.controller = feedStore;
        this.playerState = videoChildParent;
        this.progress = lazyListState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Changed flags are computed from updateChangedFlags(1); the incoming changed argument is
        // not read.
        int sc = RecomposeScopeImplKt.updateChangedFlags(1);
        IxmeRioReplayScreenKt.showGoodsSheet(campaign, items, callbacks, onClose, selectedIndex, autoPlay, onPlay, onPause, onSeek, onItemTap, onFollow, onRetry, modifier, scope, controller, playerState, progress, (Composer) composer, sc);
        return Unit.INSTANCE;
    }
}
