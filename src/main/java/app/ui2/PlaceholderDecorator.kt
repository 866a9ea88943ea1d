/*
 * Decorates a text field by showing label as a one-line placeholder while the current text is
 * empty.
 */
package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class PlaceholderDecorator(
    private val label: String,
    private val placeholder: () -> String,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // placeholder is read on each recomposition, so the label goes away once it returns any
        // non-empty text.
        if (placeholder().isEmpty()) {
            Text(
                text = label,
                color = AppTheme.semanticColor.placeholderText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.overline,
            )
        }
        // The field is always emitted, with or without the label.
        innerTextField()
    }
}
