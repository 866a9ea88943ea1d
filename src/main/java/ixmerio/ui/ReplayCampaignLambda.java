/*
 * Composable slot that renders the replay video for one campaign. It holds the campaign, a
 * PlaybackController, a ReplayChildState, four display flags, several callbacks and a modifier. On
 * invoke it forwards them unchanged to IxmeRioReplayScreenKt.showReplayVideo with the Composer.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.playback.PlaybackController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReplayCampaignLambda implements Function2 {
    public final IxmeRioReplayCampaign campaign;
    public final PlaybackController player;
    public final ReplayChildState config;
    public final boolean fullscreen;
    public final boolean muted;
    public final boolean showControls;
    public final boolean autoPlay;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function0 onLike;
    public final Function1 onFollow;
    public final Function1 onItemTap;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Modifier modifier;

    /**
     * The four booleans map by position to fullscreen, muted, showControls and autoPlay. The five
     * Function0 values map to onBack, onShare, onLike, onRetry and onClose. Because they share
     * types, swapped arguments still compile but quietly change behaviour.
     */
    public ReplayCampaignLambda(IxmeRioReplayCampaign ixmeRioReplayCampaign, PlaybackController playbackController, ReplayChildState replayChildState, boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function0 function04, Function0 function05, Modifier modifier, int unused) {
        this.campaign = ixmeRioReplayCampaign;
        this.player = playbackController;
        this.config = replayChildState;
        this.fullscreen = z;
        this.muted = z2;
        this.showControls = z3;
        this.autoPlay = z4;
        this.onBack = function0;
        this.onShare = function02;
        this.onLike = function03;
        this.onFollow = function1;
        this.onItemTap = function12;
        this.onRetry = function04;
        this.onClose = function05;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags handed to showReplayVideo come from updateChangedFlags with a fixed constant
        // rather than from the changed argument, which invoke does not read.
        int sc = RecomposeScopeImplKt.updateChangedFlags(918552577);
        IxmeRioReplayScreenKt.showReplayVideo(campaign, player, config, fullscreen, muted, showControls, autoPlay, onBack, onShare, onLike, onFollow, onItemTap, onRetry, onClose, modifier, (Composer) composer, sc);
        return Unit.INSTANCE;
    }
}
