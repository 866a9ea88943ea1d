/*
 * Builds a tooltip balloon outline from dp sizes, converted to pixels with the density given at
 * draw time. The arrow is placed by the popup offset's alignment and offset, then clamped to the
 * box's width.
 */
package app.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import balloon.BalloonArrow

/** Builds the shape of a tooltip balloon: a rounded box with a triangular arrow on its top edge. */
object BalloonPopupFactory {
    fun create(
        cornerRadius: Dp,
        arrowWidth: Dp,
        arrowHeight: Dp,
        arrow: BalloonArrow.BalloonPopupOffset,
    ): Shape = BalloonShape(cornerRadius, arrowWidth, arrowHeight, arrow)
}

private class BalloonShape(
    private val cornerRadius: Dp,
    private val arrowWidth: Dp,
    private val arrowHeight: Dp,
    private val arrow: BalloonArrow.BalloonPopupOffset,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val arrowW = with(density) { arrowWidth.toPx() }
        val arrowH = with(density) { arrowHeight.toPx() }
        val offset = with(density) { arrow.offset.toPx() }
        // The arrow's centre on the top edge, measured from the aligned side.
        val anchor = arrow.alignment.align(0, size.width.toInt(), layoutDirection).toFloat()
        // Start or end alignment pulls the arrow in by the corner radius plus half its width, so
        // it clears the rounded corner. For example, width 200, radius 8 and arrow 12 give 14 at
        // the start, 186 at the end and 100 when centred. In a right-to-left layout, start maps to
        // the right edge.
        val base = when {
            anchor <= 0f -> radius + arrowW / 2f
            anchor >= size.width.toInt() -> size.width - radius - arrowW / 2f
            else -> anchor
        }
        // The clamp keeps the arrow's base within the box's width after the offset is added.
        val centerX = (base + offset).coerceIn(arrowW / 2f, size.width - arrowW / 2f)
        val path = Path().apply {
            // The box begins arrowH below the top, so the arrow fits within the shape's bounds.
            addRoundRect(RoundRect(0f, arrowH, size.width, size.height, CornerRadius(radius, radius)))
            moveTo(centerX - arrowW / 2f, arrowH)
            lineTo(centerX, 0f)
            lineTo(centerX + arrowW / 2f, arrowH)
            close()
        }
        return Outline.Generic(path)
    }
}
