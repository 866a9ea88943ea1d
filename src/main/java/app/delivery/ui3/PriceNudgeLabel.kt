package app.delivery.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The price nudge's label text in the nudge colour. Its price layout turns [isShared] on once the
 * layout has been seen while the screen is resumed (its one-time nudge); only the nudge's end state
 * is drawn: the label bold from then on.
 */
@Composable
fun PriceDescriptionLabel(
    text: AnnotatedString,
    isShared: Boolean,
    nudgeTextColor: Color,
    typographyStyle: TextStyle,
) {
    Text(
        text = text,
        color = nudgeTextColor,
        style = if (isShared) typographyStyle.copy(fontWeight = FontWeight.Bold) else typographyStyle,
        maxLines = 1,
    )
}
