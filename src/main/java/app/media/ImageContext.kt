package app.media

import android.graphics.RectF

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
}
