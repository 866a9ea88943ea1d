/*
 * Turns any shape into its complement within the drawn size: the wrapped shape's outline becomes a
 * path, which is cut out of the full rectangle.
 */
package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The whole bounds less [shape]: a background drawn with it covers everything but the shape. */
class InvertedShape(private val shape: Shape) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Each of the three outline kinds becomes a path, so the difference below can take any of
        // them.
        val inner = when (val outline = shape.createOutline(size, layoutDirection, density)) {
            is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
            is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
            is Outline.Generic -> outline.path
        }
        val bounds = Path().apply { addRect(size.toRect()) }
        // Difference keeps the bounds less the inner path; any part of the shape lying outside the
        // size adds nothing.
        return Outline.Generic(Path().apply { op(bounds, inner, PathOperation.Difference) })
    }
}
