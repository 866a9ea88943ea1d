/*
 * Builds an outline that runs from the top-right corner down the right edge, across the bottom and
 * up the left edge. Rounding is added only when leading is true. layoutDirection is not consulted,
 * and both bottom corners get the same radius, so the shape is mirror-symmetric.
 */
package app.goods.option

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// leading이면 아래쪽 두 모서리를 4dp 반경으로 둥글게 그린다.
internal class LeadingRoundedShape(
    val leading: Boolean,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // The radius is 4dp in pixels. At density 2.0 it is 8px, so each corner arc sits in a 16px
        // square.
        val radius = 4 * density.density
        val path =
            Path().apply {
                moveTo(size.width, 0f)
                lineTo(size.width, size.height)
                if (leading) {
                    // From (width, height), a line first runs up to the arc start at (width,
                    // height - radius), and the arc then sweeps 90° to (width - radius, height).
                    arcTo(
                        rect = Rect(size.width - radius * 2, size.height - radius * 2, size.width, size.height),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )
                    lineTo(radius, size.height)
                    arcTo(
                        rect = Rect(0f, size.height - radius * 2, radius * 2, size.height),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )
                } else {
                    lineTo(0f, size.height)
                }
                lineTo(0f,0f)
            }
        return Outline.Generic(path)
    }
}
