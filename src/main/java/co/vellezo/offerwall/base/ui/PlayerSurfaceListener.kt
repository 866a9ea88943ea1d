/*
 * Connects a player view's TextureView to its MediaPlayer through fields on the player view
 * (surface, surfaceReady, prepared, pendingPrepare, thumbnailView). When a texture appears, it is
 * wrapped in a Surface and attached, then playback resumes or a pending prepare starts. When the
 * texture goes away, the Surface is detached and released. An IllegalStateException from the
 * player shows the thumbnail instead of crashing.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import co.vellezo.offerwall.base.ui.view.AOPlayerView

internal class PlayerSurfaceListener(private val playerView: AOPlayerView, private val mediaPlayer: MediaPlayer) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Do nothing
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Do nothing
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        playerView.surface = Surface(surface)

        try {
            mediaPlayer.setSurface(playerView.surface)
        } catch (e: IllegalStateException) {
            playerView.thumbnailView.visibility = View.VISIBLE
        }

        playerView.surfaceReady = true

        // Preparation already finished, so playback continues from the current position on the new
        // surface.
        if (playerView.prepared) {
            mediaPlayer.seekTo(mediaPlayer.currentPosition)

            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
        } else if (playerView.mediaPlayer != null && playerView.pendingPrepare) {
            @Suppress("TooGenericExceptionCaught")
            try {
                playerView.mediaPlayer!!.prepareAsync()
            } catch (e: IllegalStateException) {
                playerView.thumbnailView.visibility = View.VISIBLE
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        try {
            mediaPlayer.setSurface(null)
        } catch (e: IllegalStateException) {
            playerView.thumbnailView.visibility = View.VISIBLE
        }
        playerView.surface?.release()
        playerView.surface = null
        playerView.surfaceReady = false
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }
}
