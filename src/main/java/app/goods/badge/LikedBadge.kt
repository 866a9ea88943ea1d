/*
 * Draws a 64dp-wide clickable column: a 56dp circular image with a count badge on its top-end
 * corner, then the name on one line. The count and isClicked together pick the ring, badge and
 * name colors. A positive count that has not been clicked gets an accent ring and badge, while a
 * clicked one gets a tertiary badge and a secondary name.
 */
package app.goods.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * A liked market in the new-goods row: its round image (ringed while its new goods are unseen),
 * a "+count" badge when it has new goods, and its name below. 64dp wide, as the row's MoreButton.
 */
@Composable
fun LikedBadge(
    imageUrl: String?,
    text: String?,
    count: Int,
    isClicked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The semantic colors are read once and shared by the ring, the badge and the name.
    val colors = AppTheme.getSemanticColor()
    Column(
        modifier = modifier.width(64.dp).clickableThrottle(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box lets the badge overlay the image's top-end corner instead of sitting beside it.
        Box {
            // The ring uses the accent color only when count is above zero and isClicked is false.
            // For example, count 3 after a click gets the plain border color.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .border(1.dp, if (count > 0 && !isClicked) colors.accent else colors.borderColor, CircleShape),
            )
            // Zero or negative counts show no badge.
            if (count > 0) {
                // The badge reads "+" followed by the count formatted through number_format. It
                // keeps a width of at least 22dp and always uses white text.
                Text(
                    text = "+" + stringResource(R.string.number_format, count),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .widthIn(min = 22.dp)
                        .clip(CircleShape)
                        .background(if (isClicked) colors.contentTertiary else colors.accent)
                        .padding(horizontal = 4.dp),
                    color = colors.contentAlwaysWhite,
                    style = AppTypography.badgeText,
                )
            }
        }
        // The name stays on one unwrapped line and is ellipsized when too long. A null text shows
        // as empty.
        Text(
            text = text.orEmpty(),
            style = AppTypography.body1,
            color = if (isClicked) colors.textSecondary else colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
        )
    }
}
