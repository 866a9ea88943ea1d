/*
 * Builds the shared ExoPlayer and wires its callbacks to PlayerManager, which owns the playlist
 * and the current item. Ready and error events are forwarded to the current controller, and the
 * end of a track advances the index and starts the next item, looping back to the first.
 */
package app.playback

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer

@OptIn(UnstableApi::class)
class PlayerInitializer : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        val renderersFactory = DefaultRenderersFactory(PlayerManager.applicationContext)
            .setEnableDecoderFallback(true)

        return ExoPlayer.Builder(PlayerManager.applicationContext, renderersFactory).build()
            .apply {
                // Starts muted; startPlayback later sets the volume from each controller's
                // isMuted.
                volume = 0f
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_READY -> {
                                PlayerManager.currentItem?.setReady(true)
                                val currentDuration = duration
                                // Duration is TIME_UNSET while the source cannot report it, so it
                                // is only pushed once known.
                                if (currentDuration != C.TIME_UNSET) {
                                    PlayerManager.currentItem?.setDuration(currentDuration)
                                }
                            }

                            Player.STATE_ENDED -> {
                                PlayerManager.currentItem?.updatePosition(duration)
                                // Wraps to the start: with three items, index 2 becomes 3, then
                                // resets to 0. With an empty playlist, getOrNull yields null and
                                // startPlayback only deactivates the current item.
                                PlayerManager.currentIndex++
                                if (PlayerManager.currentIndex >= PlayerManager.playlist.size) PlayerManager.currentIndex = 0
                                PlayerManager.startPlayback(PlayerManager.playlist.getOrNull(PlayerManager.currentIndex))
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        PlayerManager.currentItem?.setErrorState(true)
                    }
                })
            }
    }
}
