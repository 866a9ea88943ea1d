/*
 * Renders a full-width section title in the section-title style and Grey200 colour, inset 16dp
 * horizontally and 6dp vertically, after any caller modifier.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun showTitle(title: String, modifier: Modifier = Modifier) {
    val typo = AppTypography.SectionTitle
    val color = AppTheme.colors.Grey200

    // TextAlign.Right keeps the text on the right edge even in right-to-left layouts, unlike
    // TextAlign.End.
    Text(
        text = title,
        style = typo,
        color = color,
        textAlign = TextAlign.Right,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    )
}
