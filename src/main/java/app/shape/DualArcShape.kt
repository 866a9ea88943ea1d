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
 * Creates a DualArcShape with specified parameters.
 * The shape is a rounded rectangle with a semicircular notch in the middle of its left and right edges.
 *
 * @param cornerX The corner radius of the rounded rectangle, in dp.
 * @param cornerY The radius of the semicircular notches on the left and right edges, in dp.
 */
class DualArcShape(private val cornerX: Dp, private val cornerY: Dp) : Shape {

    /**
     * Creates an outline for the DualArcShape.
     *
     * @param size The size of the overall outline.
     * @param layoutDirection The direction of layout.
     * @param density The density of the environment.
     * @return The outline of the shape.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        // Both radii are converted from dp to pixels through the given density.
        val cornerRadiusPx = with(density) { cornerX.toPx() }
        val roundRect = RoundRect(Rect(0f, 0f, size.width, size.height), CornerRadius(cornerRadiusPx))

        // The rounded rectangle, and the notched path built below, are combined into finalPath.
        val roundRectPath = Path().apply {
            addRoundRect(roundRect)
        }

        val swipeWidthPx = with(density) { cornerY.toPx() }

        val width = size.width
        val height = size.height
        val centerY = height / 2
        val path = Path().apply {

            reset()

            moveTo(0f, 0f)                               // top-left
            lineTo(width, 0f)               // top-right
            // Stops where the notch circle meets the right edge, at the notch's top.
            lineTo(width, centerY - swipeWidthPx) // right side

            // Right semicircle, cut into the right edge
            val semicircleRadius = swipeWidthPx

            // 오른쪽 반원
            // This is a circle centred on the right edge. At 100x40 px with a 8 px notch, it spans
            // (92,12)-(108,28).
            val rightCircle = Rect(
                width - semicircleRadius,
                centerY - semicircleRadius,
                width + semicircleRadius,
                centerY + semicircleRadius
            )
            // Runs from the top of the circle through its left side to its bottom, so the notch
            // bites into the shape.
            arcTo(rightCircle, 270f, -180f, false)

            lineTo(width, height)    // right side
            lineTo(0f, height)               // bottom-left
            lineTo(0f, centerY + semicircleRadius)               // left side

            // 왼쪽 반원
            val leftCircle = Rect(
                -semicircleRadius,
                centerY - semicircleRadius,
                semicircleRadius,
                centerY + semicircleRadius
            )
            // Runs from the bottom of the circle through its right side to its top, mirroring the
            // right notch.
            arcTo(leftCircle, 90f, -180f, false)

            lineTo(0f, 0f)

        }

        val finalPath = Path().apply {
            // A failed combine throws instead of returning an incomplete outline.
            if (!op(roundRectPath, path, PathOperation.Intersect)) {
                throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
            }
        }
        return Outline.Generic(finalPath)
    }
}
