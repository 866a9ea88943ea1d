/*
 * Receives audio focus changes from AudioManager and ignores every one.
 */
package app.video.player

import android.media.AudioManager

class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {

  override fun onAudioFocusChange(focusChange: Int) {}
}
