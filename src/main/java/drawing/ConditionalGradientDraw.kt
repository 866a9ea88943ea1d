/*
 * Draws the content, then, while visible() returns true, fades one horizontal edge to transparent
 * over a width of radius by masking with a gradient.
 */
package drawing

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class ConditionalGradientDraw(val visible: () -> Boolean, val mode: GradientMode, val radius: Dp) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        if (visible()) {
            val widthPx = with(scope) { radius.toPx() }

            val brush = when (mode) {
                // LEFT fades in from x 0 to radius; RIGHT fades out over the last radius pixels
                // before the right edge.
                GradientMode.LEFT -> Brush.horizontalGradient(colors = listOf(Color.Transparent, Color.Black), startX = 0f, endX = widthPx)
                GradientMode.RIGHT -> Brush.horizontalGradient(colors = listOf(Color.Black, Color.Transparent), startX = scope.size.width - widthPx, endX = scope.size.width)
            }

            // DstIn keeps drawn content only where the brush is opaque, so black leaves it as it
            // is and transparent erases it.
            scope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }
    }
}
