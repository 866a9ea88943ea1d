/*
 * Lays out a single-line title, parsed from HTML-styled text, followed by optional trailing
 * content in one row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter
import app.text.toSpanned
import androidx.compose.material3.Text

@Composable
fun TextRow(
    title: String,
    modifier: Modifier,
    style: TextStyle = AppTypography.display5,
    content: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is turned into spanned text and then into an AnnotatedString, so its inline
        // styling is kept.
        Text(
            text = HtmlSpanConverter.spannedToAnnotatedString(title.toSpanned()),
            style = style,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When no content is passed, the row holds only the title.
        content?.invoke()
    }
}
