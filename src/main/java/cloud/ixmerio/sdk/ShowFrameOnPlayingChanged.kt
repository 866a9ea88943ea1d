/*
 * Copies the current frame from the player's TextureView into the error image view and shows it
 * there.
 */
package cloud.ixmerio.sdk

import android.view.TextureView
import android.view.View

internal fun IxmeRioPlayerActivity.showFrameOnPlayingChanged() {
    // The result is null unless the surface is an attached, visible TextureView with a nonzero
    // size; then the image view is left unchanged.
    val bitmap =
        (playerView.videoSurfaceView as? TextureView)?.let { playerView ->
            if (!playerView.isAttachedToWindow) return@let null
            if (playerView.width <= 0 || playerView.height <= 0) return@let null
            if (playerView.visibility != View.VISIBLE) return@let null
            playerView.bitmap
        }
    if (bitmap != null) {
        errorImageView.setImageBitmap(bitmap)
        errorImageView.visibility = View.VISIBLE
    }
}
