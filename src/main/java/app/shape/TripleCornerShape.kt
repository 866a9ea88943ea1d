package app.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Creates a TripleCornerShape with specified parameters.
 *
 * @param startRadius The corner radius of the rounded rectangle, in dp.
 * @param endRadius The radius of the notches in the top and bottom edges, in dp.
 * @param depth The distance of the notches from the right edge, in dp.
 */
class TripleCornerShape(
    private val startRadius: Dp,
    private val endRadius: Dp,
    private val depth: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val cornerRadiusPx = with(density) { startRadius.toPx() }
        val roundRect = RoundRect(Rect(0f, 0f, size.width, size.height), CornerRadius(cornerRadiusPx))

        val roundRectPath = Path().apply {
            addRoundRect(roundRect)
        }

        val width = size.width
        val height = size.height
        val depthPx = with(density) { depth.toPx() }
        // This is the x centre of both notches. For example, 200 px wide with 40 px depth gives
        // 160.
        val arcWidth = width - depthPx
        val endRadiusPx = with(density) { endRadius.toPx() }
        val path = Path().apply {

            reset()

            // The top notch sits on the top edge, y = 0.
            val quarterHeight = 0f
            moveTo(0f, quarterHeight)                               // top-left
            lineTo(arcWidth, quarterHeight)               // top edge, up to the notch
            // A 10 px radius gives (150,-10)-(170,10), with half the circle above the shape.
            val topCircle = Rect(
                arcWidth - endRadiusPx,
                quarterHeight - endRadiusPx,
                arcWidth + endRadiusPx,
                quarterHeight + endRadiusPx
            )
            // Sweeps through the bottom of the circle, the half inside the shape.
            arcTo(topCircle, 180f, -180f, false)

            lineTo(width, quarterHeight)    // top-right
            lineTo(width, height)    // right side
            lineTo(arcWidth, height)               // bottom edge, up to the notch
            val bottomCircle = Rect(
                arcWidth - endRadiusPx,
                height - endRadiusPx,
                arcWidth + endRadiusPx,
                height + endRadiusPx
            )
            // Sweeps through the top of the circle, the half inside the shape.
            arcTo(bottomCircle, 0f, -180f, false)

            lineTo(0f, height)               // bottom-left
            lineTo(0f, quarterHeight)                               // top-left
        }

        val finalPath = Path().apply {
            if (!op(roundRectPath, path, PathOperation.Intersect)) {
                throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
            }
        }
        return Outline.Generic(finalPath)
    }
}
