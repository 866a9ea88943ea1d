package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

/** Image helpers for the offerwall screens. */
object AOImageUtils {
    /**
     * Shows a blurred copy of bitmap in imageView. The copy is scaled down first and blurred with a
     * box blur of the given radius (px, at the scaled size), then stretched back by the view.
     */
    fun setBlurImage(bitmap: Bitmap, radius: Int, imageView: ImageView) {
        val scale = 4
        val width = max(1, bitmap.width / scale)
        val height = max(1, bitmap.height / scale)
        val small = Bitmap.createScaledBitmap(bitmap, width, height, true)
        imageView.setImageBitmap(boxBlur(small, max(1, radius / scale)))
    }

    private fun boxBlur(source: Bitmap, radius: Int): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val horizontal = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                horizontal[y * width + x] = average(pixels, width, y, max(0, x - radius), min(width - 1, x + radius), true)
            }
        }
        val result = IntArray(pixels.size)
        for (x in 0 until width) {
            for (y in 0 until height) {
                result[y * width + x] = average(horizontal, width, x, max(0, y - radius), min(height - 1, y + radius), false)
            }
        }
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun average(pixels: IntArray, width: Int, fixed: Int, from: Int, to: Int, alongRow: Boolean): Int {
        var a = 0; var r = 0; var g = 0; var b = 0
        for (i in from..to) {
            val p = if (alongRow) pixels[fixed * width + i] else pixels[i * width + fixed]
            a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
        }
        val n = to - from + 1
        return ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
    }
}
