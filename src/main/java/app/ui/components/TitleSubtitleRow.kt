/*
 * Places a header title and an optional HTML subtitle in one full-width row on the theme
 * background; the compact flag only changes the title's vertical padding.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.insets.HtmlSpanConverter
import app.text.parseHtml
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun TitleSubtitleRow(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    compact: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.getSemanticColor().background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), the title is measured after the subtitle and takes the remaining width;
        // its padding is 4dp above and below when compact and 24dp otherwise, with no end padding.
        HeaderComposables.HeaderTitle(
            title = title,
            modifier = Modifier
                .weight(1.0f)
                .padding(
                    top = if (compact) 4.dp else 24.dp,
                    start = 16.dp,
                    end = 0.dp,
                    bottom = if (compact) 4.dp else 24.dp
                )
        )

        subtitle?.let {
            // The subtitle HTML becomes a Spanned and then an AnnotatedString, which keeps its
            // inline styling, and the text is limited to one line.
            Text(
                text = HtmlSpanConverter.spannedToAnnotatedString(parseHtml(it)),
                style = AppTypography.overline,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}
