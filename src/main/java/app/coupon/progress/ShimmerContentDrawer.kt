/*
 * Draws the content first, then lays a highlight band over the revealed part of the width. The
 * revealed width is the high 32-bit float of scope.i() scaled by progressProvider divided by
 * cycleCount. The band is 40% of it, and offsetProvider slides it sideways. The overlay drawing
 * sits in a try whose finally undoes the state changed just before it.
 */
package app.coupon.progress

import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ShimmerContentDrawer(
    private val progressProvider: () -> Float,
    private val cycleCount: Int,
    private val offsetProvider: () -> Float,
    private val highlightColor: Long
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val overlayColor = highlightColor
        scope.drawContent()
        // A cycleCount of zero makes this an infinite or NaN float rather than throwing.
        val progress = progressProvider() / cycleCount.toFloat()
        val offset = offsetProvider()
        // The draw size is packed as two floats: width in the high 32 bits, height in the low 32 bits.
        val width = Float.fromBits((scope.i() shr 32).toInt())
        val revealedWidth = width * progress
        val revealWidth = revealedWidth * 0.4f
        // Skips all overlay drawing when the band is zero or negative, for example when progress
        // is 0.
        if (!(revealWidth <= 0f)) {
            // Offset 0 puts the band's left edge at -1.2 band widths, and offset 1 puts it at 3.2.
            // With revealWidth 100 and offset 0.5 it lands at 100.
            val travel = (offset * 4.4f - 1.2f) * revealWidth
            val height = Float.fromBits((scope.i() and 0xffffffffL).toInt())
            val drawContext = scope.t0()
            val originalSize = drawContext.d()
            drawContext.a().s()
            try {
                drawContext.a.b(0f, 0f, revealedWidth, height, 1)
                // The stops at 0, 0.5 and 1 pair with the three colors, so the band is transparent
                // at both edges and peaks at 75% alpha in its middle.
                val stops = listOf(0f, 0.5f, 1f)
                val colors = listOf(
                    Color(androidx.compose.ui.graphics.Color(overlayColor).copy(alpha = 0f)),
                    Color(androidx.compose.ui.graphics.Color(overlayColor).copy(alpha = 0.75f)),
                    Color(androidx.compose.ui.graphics.Color(overlayColor).copy(alpha = 0f))
                )
                val brush = LinearGradient(
                    colors,
                    stops,
                    pack(travel, 0f),
                    pack(travel + revealWidth, 0f)
                )
                androidx.compose.ui.graphics.drawscope.DrawScope.R(
                    scope,
                    brush,
                    pack(travel, 0f),
                    pack(revealWidth, height),
                    0f,
                    null,
                    120
                )
            } finally {
                // Restores the canvas and the previous draw size.
                drawContext.canvas.restore(); drawContext.size = originalSize
            }
        }
    }

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
