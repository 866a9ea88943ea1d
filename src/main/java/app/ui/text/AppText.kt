/*
 * Draws the app's body text with Material 3 Text, defaulting to the app's body style and primary
 * text colour. One flag decides whether it is wrapped in a selection container so the user can
 * copy it.
 */
package app.ui.text

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui2.AppColors
import app.ui2.AppTypography

/**
 * The app's body text: [text] in [style] and [color]; when [selectable] the user can select and
 * copy it.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    selectable: Boolean = false,
    style: TextStyle = AppTypography.bodyThree,
    color: Color = AppColors.textPrimary,
    textAlign: TextAlign? = null,
) {
    if (selectable) {
        // The modifier goes on the container, not on the Text, so size and padding apply to the
        // whole selectable region.
        SelectionContainer(modifier = modifier) {
            Text(text = text, style = style, color = color, textAlign = textAlign)
        }
    } else {
        // Without selection, the modifier is applied to the Text directly.
        Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
    }
}
