package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Outline of a tooltip bubble. */
sealed class BubbleShape : Shape {

    /** A box with every corner rounded by [radius] dp. */
    class Rounded(private val radius: Int) : BubbleShape() {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            RoundedCornerShape(radius.dp).createOutline(size, layoutDirection, density)
    }

    /**
     * A rounded box with a small arrow under its bottom edge, pointing down at what the bubble
     * sits above; the arrow's tip is [arrowOffset] dp from the start edge. The arrow is drawn below
     * the box's bounds (6dp high), into the gap the caller leaves under the bubble.
     */
    class Arrow(private val arrowOffset: Int) : BubbleShape() {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
            val box = RoundedCornerShape(6.dp).createOutline(size, layoutDirection, density)
            val (halfWidth, height, offset) = with(density) { Triple(5.dp.toPx(), 6.dp.toPx(), arrowOffset.dp.toPx()) }
            val tipX = if (layoutDirection == LayoutDirection.Ltr) offset else size.width - offset
            val path = Path().apply {
                addOutline(box)
                moveTo(tipX - halfWidth, size.height)
                lineTo(tipX, size.height + height)
                lineTo(tipX + halfWidth, size.height)
                close()
            }
            return Outline.Generic(path)
        }
    }
}
