/*
 * Packages a focus listener, a Handler and audio attributes into one focus-gain request that works
 * below and above API 26. On API 26 and later the constructor builds a platform AudioFocusRequest
 * through AudioFocusRequestApi26. Below 26, a listener bound to a non-main looper is wrapped in
 * HandlerAudioFocusListener, which re-sends each focus change as a Message on that looper.
 * AudioManagerCompat reads request or listener, depending on the API level, when it abandons
 * focus.
 */
package audiofocus;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.media.AudioAttributesImplApi26;
import cloud.ixmerio.sdk.exoplayer.ExoPlayerAudioFocusListener;

import java.util.Objects;

public final class AudioFocusRequestCompat {

  public final AudioAttributesCompat attributes;
  public final Handler handler;
  public final AudioManager.OnAudioFocusChangeListener listener;
  /**
   * Holds an AudioFocusRequest on API 26 and later and null below it, so it may be cast only after
   * the same API check.
   */
  public final Object request;

  public static final int NONE;

  static {
    NONE = 0;
    int firstRead = AudioAttributesCompat.b;
    AudioAttributesImpl.a_2 builder;
    // The API 26 builder is chosen on SDK 26 and later and the API 21 builder otherwise; the built
    // value is not kept.
    if (Build.VERSION.SDK_INT >= 26) {
      builder = new AudioAttributesImplApi26.a_2();
    } else {
      builder = new AudioAttributesImplApi21.a_2();
    }
    builder.a();
    int secondRead = AudioAttributesCompat.b;
    builder.build();
  }

  public AudioFocusRequestCompat(
      ExoPlayerAudioFocusListener onAudioFocusChangeListener,
      Handler handler,
      AudioAttributesCompat audioAttributesCompat) {
    AudioManager.OnAudioFocusChangeListener handlerAudioFocusListener;
    this.handler = handler;
    this.attributes = audioAttributesCompat;
    int sdkInt = Build.VERSION.SDK_INT;
    // Before API 26 the callback has to be re-posted onto the given handler's looper.
    if (sdkInt < 26 && handler.getLooper() != Looper.getMainLooper()) {
      handlerAudioFocusListener =
          new HandlerAudioFocusListener(onAudioFocusChangeListener, handler);
    } else {
      // On API 26 and later, or when the handler already runs on the main looper, the caller's
      // listener is used unwrapped.
      handlerAudioFocusListener = onAudioFocusChangeListener;
    }
    this.listener = handlerAudioFocusListener;
    if (sdkInt >= 26) {
      // Focus gain 1 is AudioManager.AUDIOFOCUS_GAIN and willPauseWhenDucked is false; the
      // platform calls the listener on the given handler.
      this.request =
          AudioFocusRequestApi26.buildFocusRequest(
              1,
              (AudioAttributes) audioAttributesCompat.a.getAudioAttributes(),
              false,
              handlerAudioFocusListener,
              handler);
    } else {
      this.request = null;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioFocusRequestCompat)) {
      return false;
    }
    AudioFocusRequestCompat audioFocusRequestCompat = (AudioFocusRequestCompat) other;
    return Objects.equals(this.listener, audioFocusRequestCompat.listener)
        && this.handler.equals(audioFocusRequestCompat.handler)
        && this.attributes.equals(audioFocusRequestCompat.attributes);
  }

  @Override
  public final int hashCode() {
    // The constants 1 and FALSE stand for the fixed gain and duck flag, so the hash still agrees
    // with equals, which leaves them out.
    return Objects.hash(
        1, this.listener, this.handler, this.attributes, Boolean.FALSE);
  }

  public static final class HandlerAudioFocusListener
      implements Handler.Callback, AudioManager.OnAudioFocusChangeListener {

    public final ExoPlayerAudioFocusListener delegate;
    public final Handler handler;

    public HandlerAudioFocusListener(
        ExoPlayerAudioFocusListener onAudioFocusChangeListener, Handler handler) {
      this.delegate = onAudioFocusChangeListener;
      // A fresh Handler on the same looper with this object as its callback, so messages arrive in
      // handleMessage and not in the caller's handler.
      this.handler = new Handler(handler.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
      // Only messages with the code that onAudioFocusChange uses are handled, and arg1 carries the
      // focus change; any other message returns false, so Handler falls through to its own
      // handleMessage.
      if (message.what == 2782386) {
        this.delegate.onAudioFocusChange(message.arg1);
        return true;
      }
      return false;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
      Handler handler = this.handler;
      handler.sendMessage(Message.obtain(handler, 2782386, focusChange, 0));
    }
  }

  public static final class AudioFocusRequestApi26 {

    public static AudioFocusRequest buildFocusRequest(
        int focusGain,
        AudioAttributes attributes,
        boolean willPauseWhenDucked,
        AudioManager.OnAudioFocusChangeListener listener,
        Handler handler) {
      return new AudioFocusRequest.Builder(focusGain)
          .setAudioAttributes(attributes)
          .setWillPauseWhenDucked(willPauseWhenDucked)
          .setOnAudioFocusChangeListener(listener, handler)
          .build();
    }
  }
}
