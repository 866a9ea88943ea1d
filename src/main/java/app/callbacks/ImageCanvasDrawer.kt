/*
 * Draws the part of an image that lies inside the rectangle held by RectState. The rectangle is
 * mapped into image coordinates through ImageContext. Any part hanging off the image's left or top
 * edge is trimmed from both the source and the destination, and the remaining source area is drawn
 * into the matching destination area.
 */
package app.callbacks

import app.album.RectState
import app.media.ImageContext
import h3.GeometryUtils
import h3.ImageResult2
import androidx.compose.ui.graphics.drawscope.DrawScope

class ImageCanvasDrawer : (DrawScope) -> Unit {
    private val source: RectState
    private val cropper: ImageContext
    private val painter: ImageResult2

    constructor(source: RectState, cropper: ImageContext, painter: ImageResult2) {
        this.source = source
        this.cropper = cropper
        this.painter = painter
    }

    override fun invoke(scope: DrawScope) {
        val cropRegion = source.getRect()
        val left = cropRegion.left
        val top = cropRegion.top
        val right = cropRegion.right
        val bottom = cropRegion.bottom
        val rect = cropper.toImageRect(GeometryUtils.toRectF(cropRegion))
        var offsetX = 0
        val dx = (rect.left).toInt()
        val dy = (rect.top).toInt()
        if (dx < 0) {
            // The overhang is scaled from image units to rectangle units, so a 200-wide rectangle
            // mapped to a 400-wide image rect at left -100 gives offsetX = 200 / 400 * 100 = 50.
            offsetX = ((right - left) / rect.width() * -dx).toInt()
        }
        var offsetY2 = 0
        if (dy < 0) {
            offsetY2 = ((bottom - top) / rect.height() * -dy).toInt()
        }
        // The source size drops the trimmed part and is floored at 0, matching the source origin,
        // which is clamped to 0 below.
        val srcWidth = (rect.width() - if (dx < 0) -dx else 0).toInt().coerceAtLeast(0)
        val srcHeight = (rect.height() - if (dy < 0) -dy else 0).toInt().coerceAtLeast(0)
        // In the example above, the destination width is 200 - 50 = 150.
        val dstWidth = ((right - left).toInt() - offsetX)
        val dstHeight = ((bottom - top).toInt() - offsetY2)
        val canvas = scope.t0().a()
        canvas.s()
        // Offsets and sizes are packed as (x shl 32) or y; the trailing 992 is the default-argument mask
        DrawScope.K(
            scope,
            painter,
            (dx.coerceAtLeast(0).toLong() shl 32) or (dy.coerceAtLeast(0).toLong() and 0xffffffffL),
            (srcWidth.toLong() shl 32) or (srcHeight.toLong() and 0xffffffffL),
            (offsetX.toLong() shl 32) or (offsetY2.toLong() and 0xffffffffL),
            (dstWidth.toLong() shl 32) or (dstHeight.toLong() and 0xffffffffL),
            0.0f, null, null, 0, 0, 992
        )
        canvas.n()
        return
    }

}
