/*
 * Adds a 1dp line along the bottom edge of whatever the given modifier decorates, drawn behind its
 * content.
 */
package drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

public object BorderModifiers {
    @JvmStatic
    public fun borderBottom(
        color: Color,
        modifier: Modifier
    ): Modifier {
        return modifier.drawBehind {
            val strokeWidth = 1.dp.toPx()
            // The zero offset makes the line span the full width, and y puts the stroke's centre
            // half a stroke above the bottom so the stroke stays inside the bounds.
            val offset = 0.dp.toPx()
            // centre the stroke on the bottom edge
            val y = size.height - strokeWidth / 2

            drawLine(
                color = color,
                start = Offset(offset, y),
                end = Offset(size.width - offset, y),
                strokeWidth = strokeWidth
            )
        }
    }
}
