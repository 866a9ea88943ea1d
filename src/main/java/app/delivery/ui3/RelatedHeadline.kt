/*
 * Shows a section title as a single full-width row, converting the title's HTML text into styled
 * text before display.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.main.DetailItem.TitleItem
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text

@Composable
fun RelatedHeadline(title: TitleItem, modifier: Modifier = Modifier) {
    // Top padding is fixed at 24 dp, while bottom padding comes from title.bottom, so a bottom of
    // 8 leaves an 8 dp gap below.
    Row(modifier = modifier.fillMaxWidth(1f).padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = title.bottom.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The text is limited to one line and longer titles end with an ellipsis. Weight 1 lets it
        // take all the remaining width of the row.
        Text(text = HtmlSpanConverter.htmlToAnnotatedString(title.text), modifier = Modifier.weight(1f), color = AppTheme.semanticColor.labelColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = AppTypography.display5)
    }
}
