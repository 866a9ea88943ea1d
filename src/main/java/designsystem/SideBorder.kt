package designsystem

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a [width] line in [color] along the sides whose bits are set in [sides]: 1 the start
 * (left), 2 the top, 4 the end (right), 8 the bottom; 15 draws all four.
 */
fun Modifier.sideBorder(color: Color, sides: Int, width: Dp = 1.dp): Modifier = drawBehind {
    val stroke = width.toPx()
    val half = stroke / 2
    if (sides and 1 != 0) drawLine(color, Offset(half, 0f), Offset(half, size.height), stroke)
    if (sides and 2 != 0) drawLine(color, Offset(0f, half), Offset(size.width, half), stroke)
    if (sides and 4 != 0) drawLine(color, Offset(size.width - half, 0f), Offset(size.width - half, size.height), stroke)
    if (sides and 8 != 0) drawLine(color, Offset(0f, size.height - half), Offset(size.width, size.height - half), stroke)
}
