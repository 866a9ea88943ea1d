/*
 * Relays audio focus changes for one player to the static IxmeRioExoPlayer.onAudioFocusChanged,
 * passing that player and the AudioManager focus code.
 */
package cloud.ixmerio.sdk.exoplayer;

import android.media.AudioManager;

public final class ExoPlayerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final IxmeRioExoPlayer player;

    public ExoPlayerAudioFocusListener(IxmeRioExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        IxmeRioExoPlayer.onAudioFocusChanged(player, focusChange);
    }
}
