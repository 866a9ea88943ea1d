package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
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
}
