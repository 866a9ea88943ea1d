/*
 * Composable slot for the replay player area. It holds an enabled flag, click and long-click
 * callbacks, the duration in milliseconds, the child state, the PlaybackController, the FeedStore,
 * a coroutine scope, the list scroll state and three playback callbacks. On invoke it forwards
 * them to IxmeRioReplayScreenKt.showReplayPlayer with the Composer.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.playback.PlaybackController;
import sheet.FeedStore;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyListState;

public final class ReplayPlayerLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final long durationMs;
    public final ReplayChildState config;
    public final PlaybackController player;
    public final FeedStore controller;
    public final CoroutineScope scope;
    public final LazyListState progress;
    public final Function2 onSeek;
    public final Function2 onPlay;
    public final Function2 onPause;

    /**
     * The three Function2 arguments are stored as onSeek, onPlay and onPause in that order, and
     * function0 and function02 as onClick and onLongClick. showReplayPlayer receives them in that
     * same order.
     */
    public ReplayPlayerLambda(boolean z, Function0 function0, Function0 function02, long j, ReplayChildState replayChildState, PlaybackController playbackController, FeedStore feedStore, CoroutineScope coroutineScope, LazyListState lazyListState, Function2 function2, Function2 function22, Function2 function23, int unused) {
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.durationMs = j;
        this.config = replayChildState;
        this.player = playbackController;
        this.controller = feedStore;
        this.scope = coroutineScope;
        this.progress = lazyListState;
        this.onSeek = function2;
        this.onPlay = function22;
        this.onPause = function23;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Flags come from updateChangedFlags with a fixed constant; the changed argument is not
        // read.
        int sc = RecomposeScopeImplKt.updateChangedFlags(385);
        IxmeRioReplayScreenKt.showReplayPlayer(enabled, onClick, onLongClick, durationMs, config, player, controller, scope, progress, onSeek, onPlay, onPause, (Composer) composer, sc);
        return Unit.INSTANCE;
    }
}
