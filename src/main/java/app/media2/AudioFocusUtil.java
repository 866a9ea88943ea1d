/*
 * Static helper that gives up audio focus for the given request through
 * AudioManager.abandonAudioFocusRequest.
 */
package app.media2;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusUtil {
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
