/*
 * Implements a coil3 transformation that draws the input, shrunk by sampling, into a new ARGB_8888
 * bitmap. It then blurs that bitmap's pixel array with three rounds of a horizontal pass followed
 * by a vertical pass. cacheKey, equals and hashCode depend only on radius and sampling, so
 * instances with equal values are interchangeable in coil's caching.
 */
package transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.roundToInt

/**
 * Blurs an image: scales it down by [sampling], then runs a box blur of [radius] pixels over the
 * rows and columns (three passes approach a Gaussian).
 */
class BlurTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context? = null,
    private val radius: Float = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING,
) : Transformation() {

    init {
        // A bad radius or sampling throws IllegalArgumentException at construction, not later in
        // transform.
        require(radius in 0.0f..25.0f) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // For example, sampling 2 on a 1000x600 input gives 500x300. coerceAtLeast(1) keeps a tiny
        // input from producing a zero-size bitmap.
        val width = (input.width / sampling).roundToInt().coerceAtLeast(1)
        val height = (input.height / sampling).roundToInt().coerceAtLeast(1)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            // Scaling the canvas by 1/sampling fits the whole input into the smaller bitmap, and
            // the filter flag smooths the downscale.
            scale(1 / sampling, 1 / sampling)
            drawBitmap(input, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        }
        val r = radius.roundToInt()
        // A radius below 0.5 rounds to 0, so the image is only downsampled.
        if (r < 1) return output
        val pixels = IntArray(width * height)
        output.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            // The horizontal pass writes into buffer and the vertical pass writes back into
            // pixels, so each round ends with its result in pixels.
            boxBlur(pixels, buffer, width, height, r, horizontal = true)
            boxBlur(buffer, pixels, width, height, r, horizontal = false)
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && radius == other.radius && sampling == other.sampling

    override fun hashCode(): Int = 31 * radius.hashCode() + sampling.hashCode()

    private companion object {
        const val DEFAULT_RADIUS = 10f
        const val DEFAULT_SAMPLING = 1f

        /** One box-blur pass along rows (horizontal) or columns, edges clamped. */
        fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) height else width
            val length = if (horizontal) width else height
            // With r = 2 the window is 5 samples, and each output channel is their integer
            // average.
            val window = 2 * r + 1
            for (line in 0 until lines) {
                fun index(i: Int): Int {
                    // Clamping repeats the edge pixel past either end, so every window holds
                    // exactly window samples and the division stays correct.
                    val p = i.coerceIn(0, length - 1)
                    return if (horizontal) line * width + p else p * width + line
                }
                var a = 0; var red = 0; var green = 0; var blue = 0
                for (i in -r..r) {
                    val c = src[index(i)]
                    // ushr keeps alpha's top bit from sign-extending into a negative sum.
                    a += c ushr 24; red += (c shr 16) and 0xFF; green += (c shr 8) and 0xFF; blue += c and 0xFF
                }
                for (i in 0 until length) {
                    dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or
                        ((green / window) shl 8) or (blue / window)
                    // The sums slide: once position i is written, sample i + r + 1 enters and i -
                    // r leaves, giving the sum for i + 1 at constant cost whatever the radius.
                    val add = src[index(i + r + 1)]
                    val remove = src[index(i - r)]
                    a += (add ushr 24) - (remove ushr 24)
                    red += ((add shr 16) and 0xFF) - ((remove shr 16) and 0xFF)
                    green += ((add shr 8) and 0xFF) - ((remove shr 8) and 0xFF)
                    blue += (add and 0xFF) - (remove and 0xFF)
                }
            }
        }
    }
}
