package app.reactnative.bridge;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

// Returns AudioFocusRequest.Builder for transient audio focus

public final class TransientAudioFocusBuilderFactory {
    public static AudioFocusRequest.Builder transientFocusRequestBuilder() {
        // Callers still set attributes and the listener, then
        // build().
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
