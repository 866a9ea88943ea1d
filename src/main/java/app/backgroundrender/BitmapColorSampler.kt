/*
 * Reduces a bitmap to top and bottom colors by filtered downscaling to one sixteen-pixel column.
 */
package app.backgroundrender

import android.graphics.Bitmap
import story.MediaGradient

fun Bitmap.sampleColors(): MediaGradient {
    val sampledBitmap = Bitmap.createScaledBitmap(this, 1, 16, true)
    val top = sampledBitmap.getPixel(0, 0)
    val bottom = sampledBitmap.getPixel(0, 15)
    // createScaledBitmap can return the receiver itself, which must stay usable.
    if (sampledBitmap != this) {
        sampledBitmap.recycle()
    }
    return MediaGradient(
        topColor = top,
        bottomColor = bottom,
    )
}
