/*
 * Shows a full-width, centred banner whose HTML text is converted into an annotated string, so
 * supported markup renders as styled spans.
 */
package app.goods.option

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter

@Composable
public fun MinimumAmountNudging(text: String) {
    val annotatedString = HtmlSpanConverter.htmlToAnnotatedString(text)
    val style = AppTypography.headline5
    val color = AppTheme.semanticColor.contentPrimary
    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.bannerBackground)
            .padding(vertical = 10.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = style,
    )
}
