package app.iconlist

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.story.StoryRingProgress

/**
 * Draws the unread-story ring of a profile icon: the arc of [progress] in [color], [width] wide,
 * kept inside the bounds as the plain border it stands in for.
 */
internal class StoryRingDrawer(
    private val progress: StoryRingProgress,
    private val color: Color,
    private val width: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = width.toPx()
        drawArc(
            color = color,
            startAngle = progress.startAngle,
            sweepAngle = progress.sweepAngle,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke),
        )
    }
}
