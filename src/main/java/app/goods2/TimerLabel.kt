/*
 * Draws a single-line caption countdown centered in a Box, with an optional transparent sizing
 * text stacked beneath it. The label text and the highlight flag arrive as State objects and are
 * read inside this function, so their updates recompose here rather than in the caller.
 */
package app.goods2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.AppTheme

@Composable
fun TimerLabel(
    text: String?,
    defaultColor: Color,
    labelState: State<String>,
    highlightState: State<Boolean>,
) {
    Box(contentAlignment = Alignment.Center) {
        // Invisible widest text so the tag keeps its width while the countdown ticks.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.alpha(0f),
                color = AppTheme.palette.textOnDim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }

        // Both texts use the caption style and a single line, so the transparent copy measures the
        // same way as the visible one. While highlightState is true the label uses textAlert
        // instead of defaultColor.
        Text(
            text = labelState.value,
            color = if (highlightState.value) AppTheme.colors.textAlert else defaultColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption,
        )
    }
}
