package app.reactnative.bridge;

import android.media.AudioFocusRequest;

// Returns AudioFocusRequest.Builder for transient audio focus

public final class TransientAudioFocusBuilderFactory {
    public static AudioFocusRequest.Builder transientFocusRequestBuilder() {
        // 2 is AUDIOFOCUS_GAIN_TRANSIENT. Callers still set attributes and the listener, then
        // build().
        return new AudioFocusRequest.Builder(2);
    }
}
