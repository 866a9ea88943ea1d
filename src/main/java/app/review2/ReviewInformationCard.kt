/*
 * Draws a review summary card: a rounded, padded row that holds an optional 80dp thumbnail and a
 * text column. The column shows an optional one-line title, an optional BEST badge and an optional
 * two-line subtitle. Each nullable input removes its element entirely when it is null. The card
 * and the thumbnail take separate click callbacks, onClick and onImageClick.
 */
package app.review2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.withDensityPadding

@Composable
fun ReviewInformationCardLayout(
    imageUrl: String?,
    title: String?,
    isBest: Boolean,
    subtitle: String?,
    onClick: () -> Unit,
    onImageClick: () -> Unit,
    modifier: Modifier,
) {
    // Modifier order matters. Background and click handling come before the padding, so the
    // rounded fill and the clickable area both include the 12dp inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.semanticColor.cardBackground, shape = RoundedCornerShape(8.dp))
            .clickableThrottle(onClick = onClick)
            .padding(all = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image URL the thumbnail is left out. spacedBy only adds space between children
        // that are present, so the text column then starts at the left padding.
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                modifier = Modifier
                    .size(80.dp)
                    .withDensityPadding(4f)
                    .clickableThrottle(onClick = onImageClick),
            )
        }
        // weight(1f) gives the column all the width left after the image and spacing, so long text
        // is clipped here instead of overflowing the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill set to false, the title shrinks to its text width and the badge sits
                // right after it. A long title still leaves room for the badge and ends in an
                // ellipsis.
                if (title != null) {
                    Text(
                        text = title,
                        style = AppTypography.subtitle3,
                        modifier = Modifier.weight(1f, false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The background comes before the padding, so the red fill covers the padding
                // around the BEST text.
                if (isBest) {
                    Text(
                        text = "BEST",
                        style = AppTypography.caption2,
                        color = AppTheme.semanticColor.textOnAccent,
                        modifier = Modifier
                            .background(color = AppColors.Red100, shape = RoundedCornerShape(4.dp))
                            .padding(vertical = 4.dp, horizontal = 6.dp),
                    )
                }
            }
            // The subtitle may wrap to two lines before it is ellipsized. When it is null, only
            // the title row remains, and that row is empty if there is also no title and isBest is
            // false.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTypography.detail,
                    color = AppTheme.semanticColor.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
