/*
 * Renders an optional caption in the tertiary semantic color and display5 style, inset 6dp from
 * the start.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * Caption content composable
 * Displays caption text with typography style
 */
@Composable
fun CaptionContent(text: String?) {
    // Only null skips drawing; an empty string still emits a Text that takes up its padding.
    text?.let { text ->
        Text(
            text = text,
            modifier = Modifier.padding(start = 6.dp),
            color = AppTheme.getSemanticColor().tertiary,
            style = AppTypography.display5,
        )
    }
}
