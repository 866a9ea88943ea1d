/*
 * Restarts playback. Each invoke first sets the playing state to false, then calls release and
 * play on the PlaybackController in that order, so the flag already reads false before the player
 * restarts.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.playback.PlaybackController;
import androidx.compose.runtime.MutableState;

public final class ResetAndPlayAction implements Function0 {
    public final PlaybackController player;
    public final MutableState playing;

    public ResetAndPlayAction(PlaybackController playbackController, MutableState mutableState) {
        this.player = playbackController;
        this.playing = mutableState;
    }

    @Override
    public final Object invoke() {
        this.playing.setValue(Boolean.FALSE);
        this.player.release();
        this.player.play();
        return Unit.INSTANCE;
    }
}
