package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A vertical dashed line filling the element's width: dashes [step] dp long with gaps of the same
 * length, from the top down.
 */
class VerticalDashedLine(private val step: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val stepPx = with(density) { step.dp.toPx() }.coerceAtLeast(1f)
        val path = Path()
        var top = 0f
        while (top < size.height) {
            path.addRect(Rect(0f, top, size.width, minOf(top + stepPx, size.height)))
            top += stepPx * 2
        }
        return Outline.Generic(path)
    }
}
