/*
 * Border outline for a rectangle, traced from the top-right corner down the right side, across the
 * bottom and up the left side, ending at (0, 0) without a segment back to the start; only when
 * rounded are both bottom corners arcs.
 */
package app.selectableoption

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BubbleShape internal constructor(private val rounded: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        // Corner radius in pixels: 4dp, e.g. 10px at density 2.5; each arc's bounding square is 2
        // * tail wide.
        val tail = 4f * density.density
        val width = size.width
        val height = size.height
        path.moveTo(width, 0f)
        path.lineTo(width, if (rounded) height - tail else height)
        if (rounded) {
            // Sweeps from 0° to 90° around the bottom-right corner, ending at (width - tail,
            // height).
            path.arcTo(Rect(width - 2f * tail, height - 2f * tail, width, height), 0f, 90f, false)
            path.lineTo(tail, height)
            path.arcTo(Rect(0f, height - 2f * tail, 2f * tail, height), 90f, 90f, false)
        } else {
            path.lineTo(0f, height)
        }
        path.lineTo(0f, 0f)
        return Outline.Generic(path)
    }
}
