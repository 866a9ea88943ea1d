/*
 * Draws a single-line text chip whose whole surface, when a close handler is given, works as the
 * delete control. The trailing close mark only signals this and has no click of its own. Without a
 * handler the chip is plain and takes no taps.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A one-line chip of [text] in [shape], filled with [backgroundColor] and outlined in [borderColor].
 * With [onCloseClick] it ends in a close mark and a tap on the chip calls it.
 */
@Composable
fun DeletableChip(
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    backgroundColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    // Background and border share one shape so the outline traces the fill; with no shape given,
    // both have square corners.
    val outline = shape ?: RectangleShape
    // Background, border and clickable come before padding, so the fill, the outline and the tap
    // area all cover the padded space. With no handler, the plain Modifier adds nothing.
    Row(
        modifier = modifier
            .background(backgroundColor, outline)
            .border(1.dp, borderColor, outline)
            .then(if (onCloseClick != null) Modifier.clickable(onClick = onCloseClick) else Modifier)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Long text is cut at one line; no overflow is set, so the text is clipped rather than
        // ellipsized.
        Text(text = text, color = textColor, style = textStyle, maxLines = 1)
        if (onCloseClick != null) {
            // The mark is tinted like the text and has no content description, so it is treated as
            // decoration. Its 4 dp start padding keeps it clear of the label.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = textColor,
                modifier = Modifier.padding(start = 4.dp).size(12.dp),
            )
        }
    }
}
