package story.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws [count] equal-width rounded segments in a row. Segments before [highlightIndex]
 * are filled completely, the segment at [highlightIndex] is filled up to
 * [highlightFraction] (clamped to 0..1), later segments stay empty.
 */
class DotRowDrawer(
    private val count: Int,
    private val highlightIndex: Int,
    private val highlightFraction: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val dSize = p1.i()
        // Width is read from the high 32 bits of the packed size, and height from the low 32.
        val width = Float.fromBits((dSize shr 32).toInt())
        val spacingPx = p1.v1(4)
        val segWidth = (width - (spacingPx * (count - 1))) / count
        // Segments narrower than the spacing: segments and gaps share the width equally
        val metrics = if (segWidth < spacingPx) {
            // Width 30, count 5 and spacing 8 make segWidth negative, so each segment and gap gets
            // 30/9 ≈ 3.33.
            val fallbackWidth = width / (2 * count - 1)
            StoryProgressBarMetrics(fallbackWidth, fallbackWidth)
        } else {
            StoryProgressBarMetrics(segWidth, spacingPx)
        }

        val dSize2 = p1.i()
        val height = Float.fromBits((dSize2 and 0xFFFFFFFFL).toInt())
        val pillHeight = height
        // Half the shorter side gives fully rounded ends, even on narrow segments.
        val pillRadius = minOf(metrics.segmentWidth, pillHeight) / 2f
        val pillSize = (pillRadius.toRawBits().toLong() shl 32) or (pillRadius.toRawBits().toLong() and 0xFFFFFFFFL)

        for (index in 0 until count) {
            val startX = (metrics.segmentWidth + metrics.gapWidth) * index
            val dSize3 = pillHeight
            val rectPoint = (startX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
            val rectSize = (metrics.segmentWidth.toRawBits().toLong() shl 32) or (dSize3.toRawBits().toLong() and 0xFFFFFFFFL)
            val rectColor = androidx.compose.ui.graphics.Color.White
            DrawScope.M(p1, rectColor, rectPoint, rectSize, pillSize, null, 208)

            val fillFraction = when {
                index < highlightIndex -> 1f
                index == highlightIndex -> highlightFraction.coerceIn(0f, 1f)
                else -> 0f
            }

            if (!(fillFraction <= 0f)) {
                // A fraction of 0.5 on a 16.8-wide segment ends the fill 8.4 past startX.
                val fillEndX = startX + fillFraction * metrics.segmentWidth
                val canvasState = p1.t0()
                val ctx = canvasState.d()
                canvasState.a().s()
                try {
                    val fillSize = p1.i() and 0xFFFFFFFFL
                    val fillHeight = Float.fromBits(fillSize.toInt())
                    val fillRight = startX
                    val fillBottom = fillEndX
                    canvasState.a.b(fillRight, 0f, fillBottom, fillHeight, 1)
                    DrawScope.M(p1, rectColor, rectPoint, rectSize, pillSize, null, 240)
                } finally {
                    // Runs even if drawing throws, so later segments start from the saved state.
                    canvasState.canvas.restore(); canvasState.size = ctx
                }
            }
        }
    }
}
