package story.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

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
        val width = p1.size.width
        val spacingPx = with(p1) { 4.dp.toPx() }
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

        val height = p1.size.height
        val pillHeight = height
        // Half the shorter side gives fully rounded ends, even on narrow segments.
        val pillRadius = minOf(metrics.segmentWidth, pillHeight) / 2f
        val pillSize = CornerRadius(pillRadius)

        for (index in 0 until count) {
            val startX = (metrics.segmentWidth + metrics.gapWidth) * index
            val dSize3 = pillHeight
            val rectPoint = Offset(startX, 0f)
            val rectSize = Size(metrics.segmentWidth, dSize3)
            val rectColor = androidx.compose.ui.graphics.Color.White
            // The track is the same white, faded (the compiled call passed its alpha as a folded
            // constant; 0.3 here).
            p1.drawRoundRect(rectColor, rectPoint, rectSize, pillSize, alpha = 0.3f)

            val fillFraction = when {
                index < highlightIndex -> 1f
                index == highlightIndex -> highlightFraction.coerceIn(0f, 1f)
                else -> 0f
            }

            if (!(fillFraction <= 0f)) {
                // A fraction of 0.5 on a 16.8-wide segment ends the fill 8.4 past startX.
                val fillEndX = startX + fillFraction * metrics.segmentWidth
                val fillHeight = p1.size.height
                val fillRight = startX
                val fillBottom = fillEndX
                // The full pill is drawn clipped to the filled part, so the fill keeps the rounded
                // start and is cut straight at its end.
                p1.clipRect(fillRight, 0f, fillBottom, fillHeight) {
                    drawRoundRect(rectColor, rectPoint, rectSize, pillSize)
                }
            }
        }
    }
}
