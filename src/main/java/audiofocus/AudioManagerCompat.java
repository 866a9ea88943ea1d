/*
 * Abandons audio focus for an AudioFocusRequestCompat, rejecting a null manager or request with
 * IllegalArgumentException. It then uses the platform AudioFocusRequest on API 26 and later, or
 * the stored listener below 26.
 */
package audiofocus;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public final class AudioManagerCompat {

  public static void abandonFocus(
      AudioManager audioManager, AudioFocusRequestCompat audioFocusRequestCompat) {
    if (audioManager == null) {
      throw new IllegalArgumentException("AudioManager must not be null");
    }
    if (audioFocusRequestCompat == null) {
      throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
    }
    // request is non-null on API 26 and later because AudioFocusRequestCompat builds it there; the
    // returned result code is discarded.
    if (Build.VERSION.SDK_INT >= 26) {
      AudioManagerApi26.abandonFocusRequest(
          audioManager, (AudioFocusRequest) audioFocusRequestCompat.request);
    } else {
      audioManager.abandonAudioFocus(audioFocusRequestCompat.listener);
    }
  }

  public static final class AudioManagerApi26 {

    public static int abandonFocusRequest(
        AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
      return audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static int requestFocusRequest(
        AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
      return audioManager.requestAudioFocus(audioFocusRequest);
    }
  }
}
