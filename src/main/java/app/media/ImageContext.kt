package app.media

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal data class ImageContext(
    val imageWidth: Float,
    val imageHeight: Float,
    val drawWidth: Float,
    val drawHeight: Float,
    val offsetX: Float,
    val offsetY: Float,
) {
    fun toImageRect(screenRect: RectF): RectF {
        // Removes the letterbox offset, then scales by image size over drawn size. With a 300x150
        // draw at offsetY 75 over a 200x100 image, a screen top of 75 maps to 0.
        val x0 = ((screenRect.left - offsetX) / drawWidth) * imageWidth
        val y0 = ((screenRect.top - offsetY) / drawHeight) * imageHeight

        val x1 = (screenRect.width() / drawWidth) * imageWidth
        val y1 = (screenRect.height() / drawHeight) * imageHeight

        return RectF(x0, y0, x0 + x1, y0 + y1)
    }

    /**
     * Draws the part of [image] (in image pixels) that lies under [area] (in draw space) into
     * [scope], which has the area's size. A part of the area outside the image stays empty.
     */
    fun drawBlurredArea(scope: DrawScope, image: ImageBitmap, area: Rect) {
        val rect = toImageRect(area.toAndroidRectF())
        val dx = rect.left.toInt()
        val dy = rect.top.toInt()
        // The part cut off the image, in area units.
        val offsetX = if (dx < 0) (area.width / rect.width() * -dx).toInt() else 0
        val offsetY = if (dy < 0) (area.height / rect.height() * -dy).toInt() else 0
        val srcWidth = (rect.width() - if (dx < 0) -dx else 0).toInt().coerceAtLeast(0)
        val srcHeight = (rect.height() - if (dy < 0) -dy else 0).toInt().coerceAtLeast(0)
        scope.drawImage(
            image,
            IntOffset(dx.coerceAtLeast(0), dy.coerceAtLeast(0)),
            IntSize(srcWidth, srcHeight),
            IntOffset(offsetX, offsetY),
            IntSize(area.width.toInt() - offsetX, area.height.toInt() - offsetY),
        )
    }
}
