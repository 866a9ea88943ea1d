/*
 * Draws a small badge of caption text on a black background at 80 % opacity, with rounded 12dp
 * corners. The row and the text carry the same Sentry tag.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun NudgingBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The shape is applied through clip rather than background, so the rectangular background
    // drawn after it is cut to the rounded corners. Padding comes last, so the 6dp by 4dp gap sits
    // inside the coloured area around the text.
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = modifier
            .sentryTag("BannerNudgingBadge")
            .clip(shape)
            .background(
                color = AppColors.Black.copy(alpha = 0.8f),
                shape = RectangleShape,
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.sentryTag("BannerNudgingBadge"),
            text = text,
            color = AppTheme.semanticColor.onDimmed,
            style = AppTypography.caption1,
        )
    }
}
