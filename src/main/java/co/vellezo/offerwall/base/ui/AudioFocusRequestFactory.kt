/*
 * Builds an audio focus request for the player view, asking for full focus with the view's audio
 * attributes and its focus-change listener.
 */
package co.vellezo.offerwall.base.ui

import android.media.AudioFocusRequest
import android.os.Build
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import android.media.AudioManager

internal class AudioFocusRequestFactory(private val playerView: AOPlayerView) : () -> AudioFocusRequest? {
    override fun invoke(): AudioFocusRequest? {
        // AudioFocusRequest exists only from API 26 (O), so older devices get null and callers
        // have to handle it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AOPlayerView.audioAttributesOf(playerView))
                .setOnAudioFocusChangeListener(playerView.audioFocusListener)
                .build()
        } else {
            null
        }
    }
}
