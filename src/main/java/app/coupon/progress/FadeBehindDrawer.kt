/*
 * Draws using a horizontal extent equal to the high 32-bit float of scope.i() times a clamped
 * alpha. It passes that extent, the low 32-bit float and half of that float as packed pairs to
 * DrawScope.M, together with durationMillis.
 */
package app.coupon.progress

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.ranges.coerceIn

class FadeBehindDrawer(
    private val durationMillis: Long,
    private val alphaProvider: () -> Float,
    private val inset: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = Float.fromBits((scope.i() shr 32).toInt())
        val alpha = alphaProvider()
        // Alpha 1.5 with inset 1 gives 0.5. Results below 0 or above 1 are pinned to the range
        // ends.
        val adjustedAlpha = (alpha - inset).coerceIn(0f, 1f)
        val revealed = width * adjustedAlpha
        val size = Float.fromBits((scope.i() and 0xffffffffL).toInt())
        val radius = Float.fromBits((scope.i() and 0xffffffffL).toInt()) / 2
        DrawScope.M(
            scope,
            durationMillis,
            0L,
            pack(revealed, size),
            pack(radius, radius),
            null,
            242
        )
    }

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
