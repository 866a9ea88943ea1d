/*
 * Captures a still frame of the player for an in-app picture-in-picture transition, capped at 720
 * pixels on its longer side. It first tries the TextureView's current frame, scaling it down or
 * copying it. If that yields nothing, it renders the player view itself onto a black bitmap.
 * Failures in either path give null instead of throwing.
 */
package cloud.ixmerio.sdk.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.TextureView
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer

private const val MAX_BITMAP_DIMENSION = 720

internal fun IxmeRioExoPlayer.captureInAppPipTransitionFrame(): Bitmap? {
    (videoSurfaceView as? TextureView)?.let { textureView ->
        val textureBitmap = runCatching {
            // The TextureView copies its current video frame. Recycled or empty results are
            // rejected, which sends control to the view-drawing path.
            textureView.bitmap
                ?.takeIf { !it.isRecycled && it.width > 0 && it.height > 0 }
                ?.let { source ->
                    val scale = if (source.width <= MAX_BITMAP_DIMENSION && source.height <= MAX_BITMAP_DIMENSION) {
                        1f
                    } else {
                        // The smaller ratio makes both sides fit: 1920x1080 gives min(0.375,
                        // 0.667) = 0.375, which yields 720x405.
                        minOf(
                            MAX_BITMAP_DIMENSION.toFloat() / source.width,
                            MAX_BITMAP_DIMENSION.toFloat() / source.height
                        )
                    }

                    if (scale < 1f) {
                        Bitmap.createScaledBitmap(
                            source,
                            (source.width * scale).toInt(),
                            (source.height * scale).toInt(),
                            true
                        )
                    } else {
                        // Unscaled frames are copied as an immutable bitmap. If the config is
                        // null, createBitmap is used instead.
                        source.config?.let { source.copy(it, false) } ?: Bitmap.createBitmap(source)
                    }
                }
                ?.apply { prepareToDraw() }
        }.getOrNull()

        if (textureBitmap != null && !textureBitmap.isRecycled) {
            return textureBitmap
        }
    }

    val playerView = this
    val sourceWidth = playerView.width
    val sourceHeight = playerView.height
    // A view that has not been laid out has zero size, and createBitmap would fail on it.
    if (sourceWidth <= 0 || sourceHeight <= 0) return null

    return runCatching {
        // A hidden view would draw nothing useful, so no frame is returned.
        if (!playerView.isShown || playerView.visibility != android.view.View.VISIBLE) {
            return@runCatching null
        }

        val scale = if (sourceWidth <= MAX_BITMAP_DIMENSION && sourceHeight <= MAX_BITMAP_DIMENSION) {
            1f
        } else {
            minOf(
                MAX_BITMAP_DIMENSION.toFloat() / sourceWidth,
                MAX_BITMAP_DIMENSION.toFloat() / sourceHeight
            )
        }

        val width = (sourceWidth * scale).toInt()
        val height = (sourceHeight * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Black fills any area the view leaves transparent.
        canvas.drawColor(Color.BLACK)
        val previousLayerType = playerView.layerType
        if (previousLayerType == android.view.View.LAYER_TYPE_HARDWARE) {
            // A hardware layer is switched to software while drawing into the bitmap canvas, then
            // restored afterwards.
            playerView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null)
        }
        if (scale < 1f) {
            // Scaling the canvas shrinks the full-size drawing to fit the reduced bitmap.
            canvas.save()
            canvas.scale(scale, scale)
            playerView.draw(canvas)
            canvas.restore()
        } else {
            playerView.draw(canvas)
        }
        if (previousLayerType == android.view.View.LAYER_TYPE_HARDWARE) {
            playerView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
        }
        bitmap.prepareToDraw()
        bitmap
    }.getOrNull()
}
