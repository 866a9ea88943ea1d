/*
 * Audio-focus listener that passes each focus-change code unchanged to AOPlayerView.a. It keeps no
 * state.
 */
package app.media2;

import android.media.AudioManager;

import co.vellezo.offerwall.base.ui.view.AOPlayerView;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusListener() {
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        AOPlayerView.a(focusChange);
    }
}
