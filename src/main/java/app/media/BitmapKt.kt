package app.media

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import logging.ErrorLogger
import kotlin.math.max
import kotlin.math.min

/**
 * Two-pass box blur that returns a new mutable copy and leaves the receiver untouched. A radius
 * below 1 or a null config returns the receiver itself. Alpha is discarded.
 */
fun Bitmap.blur(radius: Int): Bitmap {
    if (radius < 1) {
        return this
    }

    val bitmap = this.copy(this.config ?: return this, true)

    val width: Int = bitmap.width
    val height: Int = bitmap.height
    val wm: Int = width - 1
    val hm: Int = height - 1
    val wh: Int = width * height
    val div: Int = radius + radius + 1

    val r = IntArray(wh)
    val g = IntArray(wh)
    val b = IntArray(wh)
    var rsum: Int
    var gsum: Int
    var bsum: Int
    var p: Int
    var x: Int
    var y: Int
    var i: Int
    var p1: Int
    var p2: Int
    var yi: Int
    var yp: Int
    // Lookup table that divides a channel sum by the box size
    val dv = IntArray(256 * div)
    i = 0
    while (i < 256 * div) {
        dv[i] = (i / div)
        i++
    }

    yi = 0
    var yw = yi

    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

    // Horizontal pass: running box sum along each row
    y = 0
    while (y < height) {
        rsum = 0
        gsum = 0
        bsum = 0
        i = -radius
        while (i <= radius) {
            // Indices are clamped to 0..wm, so edge pixels repeat. At x = 0 the first pixel is
            // counted radius + 1 times.
            p = pixels[yi + min(wm, max(i, 0))]
            rsum += (p shr 16) and 0xff
            gsum += (p shr 8) and 0xff
            bsum += p and 0xff
            i++
        }
        x = 0
        while (x < width) {
            r[yi] = dv[rsum]
            g[yi] = dv[gsum]
            b[yi] = dv[bsum]
            // Slides the window one step by adding the pixel entering at x + radius + 1 and
            // removing the one leaving at x - radius. Both are clamped like the initial sum.
            p1 = pixels[yw + min(x + radius + 1, wm)]
            p2 = pixels[yw + max(x - radius, 0)]
            rsum += ((p1 shr 16) and 0xff) - ((p2 shr 16) and 0xff)
            gsum += ((p1 shr 8) and 0xff) - ((p2 shr 8) and 0xff)
            bsum += (p1 and 0xff) - (p2 and 0xff)
            yi++
            x++
        }
        yw += width
        y++
    }
    // Vertical pass: running box sum along each column
    x = 0
    while (x < width) {
        rsum = 0
        gsum = 0
        bsum = 0
        yp = -radius * width
        i = -radius
        while (i <= radius) {
            // The row offset is clamped to 0..hm * width, so the top and bottom rows repeat just
            // as the row edges do.
            yi = min(hm * width, max(0, yp)) + x

            rsum += r[yi]
            gsum += g[yi]
            bsum += b[yi]

            yp += width
            i++
        }
        yi = x
        y = 0
        while (y < height) {
            // Output is fully opaque
            pixels[yi] = 0xff000000.toInt() or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]

            p1 = x + min(y + radius + 1, hm) * width
            p2 = x + max(y - radius, 0) * width

            rsum += r[p1] - r[p2]
            gsum += g[p1] - g[p2]
            bsum += b[p1] - b[p2]

            yi += width
            y++
        }
        x++
    }

    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return bitmap
}

/**
 * Crops the bitmap to the specified rect.
 *
 * @param rect The rect to crop the bitmap to.
 * @return The cropped bitmap.
 */
internal fun Bitmap.crop(rect: Rect): Bitmap {
    // Clamping keeps the source region inside the bitmap.
    val left = rect.left.coerceIn(0, width)
    val top = rect.top.coerceIn(0, height)
    val right = rect.right.coerceIn(0, width)
    val bottom = rect.bottom.coerceIn(0, height)

    return Bitmap.createBitmap(this, left, top, right - left, bottom - top)
}

/**
 * Letterboxes the image inside the context. For example, 200x100 in 300x300 has aspect 2 > 1, so
 * it draws at 300x150 with offsetY 75.
 */
internal fun Bitmap.fitContext(contextWidth: Float, contextHeight: Float): ImageContext {
    val imageWidth = width.toFloat()
    val imageHeight = height.toFloat()

    // maintain aspect ratio while fitting inside the context
    val imageAspect = imageWidth / imageHeight
    val contextAspect = contextWidth / contextHeight

    val scaledWidth: Float
    val scaledHeight: Float
    val offsetX: Float
    val offsetY: Float

    if (imageAspect > contextAspect) {
        // fill the width of the context
        scaledWidth = contextWidth
        scaledHeight = scaledWidth / imageAspect
        offsetX = 0f
        offsetY = (contextHeight - scaledHeight) / 2
    } else {
        // fill the height of the context
        scaledHeight = contextHeight
        scaledWidth = imageAspect * scaledHeight
        offsetX = (contextWidth - scaledWidth) / 2
        offsetY = 0f
    }

    return ImageContext(imageWidth, imageHeight, scaledWidth, scaledHeight, offsetX, offsetY)
}

/**
 * Rotate a bitmap image by the specified degrees.
 *
 * @param degrees the degrees to rotate the image by
 * @return the rotated bitmap, or the original bitmap if an OutOfMemoryError occurred
 */
fun Bitmap.rotate(degrees: Float, flipHorizontally: Boolean = false): Bitmap {
    if (degrees == 0f && !flipHorizontally) {
        return this
    }

    return try {
        val matrix = Matrix()

        // Scaling is posted before the rotation, so the flip is applied first.
        if(flipHorizontally) {
            // Flip the bitmap horizontally
            matrix.postScale(-1f, 1f)
        }

        matrix.postRotate(degrees)

        // On success the receiver is recycled, so callers must use only the returned bitmap. On
        // OutOfMemoryError the receiver is returned intact.
        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true).also {
            this.recycle()
        }
    } catch (e: OutOfMemoryError) {
        ErrorLogger.logger.error(e)
        this
    }
}
