package app.compose.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [modifier] with a 1dp line of [color] drawn along the bottom edge of the element, behind its
 * content.
 */
fun bottomDivider(color: Color, modifier: Modifier = Modifier): Modifier = modifier.drawBehind {
    val strokeWidth = 1.dp.toPx()
    val y = size.height - strokeWidth / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth)
}
