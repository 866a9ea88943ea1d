/*
 * Draws a tappable column, 70 dp wide, for a search result. It holds a 64 dp circular image, an
 * optional badge text over the image's bottom edge, a one-line name and an optional coupon caption
 * row. A non-null badge both shows the badge text and switches the image border to the thicker
 * highlighted style. A null caption removes the caption row entirely.
 */
package app.iconlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.AppColors
import com.garlatec.android.R

@Composable
fun SearchBadgeShortIcon(
    image: String,
    name: String,
    caption: String?,
    badge: String?,
    onClickIcon: () -> Unit,
    modifier: Modifier = Modifier
) {

    val defaultImageShape = CircleShape

    // This value serves both as the column spacing and as the image's bottom padding. That padding
    // is the strip the bottom-aligned badge extends into.
    val verticalSpaceY = 4.dp
    val defaultSize = 64.dp

    // A badge gets a thicker, highlighted border around the image
    val borderWidth = if (badge != null) 2.dp else 1.dp
    val borderColor = if (badge != null) AppTheme.getSemanticColor().borderHighlight else AppTheme.getSemanticColor().borderDefault

    // The fixed 70 dp width is 6 dp wider than the image; the name fills this width and is
    // ellipsized when it overflows.
    Column(
        modifier = modifier
            .width(70.dp)
            .clickableThrottle(enabled = true, onClick = onClickIcon),
        verticalArrangement = Arrangement.spacedBy(verticalSpaceY),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box {
            // Padding comes before size, so the image stays 64 dp and the Box grows to 68 dp tall.
            // The clip and border that follow apply only to the 64 dp circle.
            AsyncImage(
                modifier = Modifier
                    .padding(bottom = verticalSpaceY)
                    .size(defaultSize)
                    .clip(defaultImageShape)
                    .border(width = borderWidth, color = borderColor, shape = defaultImageShape),
                model = image,
            )

            // The badge is declared after the image, so it draws on top of it. Aligned to the
            // bottom of the 68 dp Box, its lower edge sits 4 dp below the image.
            if (badge != null) {
                Text(
                    text = badge,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(color = AppTheme.getSemanticColor().badgeBackground, shape = defaultImageShape)
                        .padding(horizontal = 5.dp, vertical = 3.dp),
                    color = AppTheme.getSemanticColor().textOnBadge,
                    style = AppTypography.badgeLabel,
                )
            }
        }

        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSemanticColor().textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.iconLabel,
        )

        // The caption row appears only for a non-null caption, and the coupon icon always comes
        // with it.
        if (caption != null) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = AppColors.couponBackground)
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Size is set before the 2 dp end padding, so the icon draws in 10 dp of the 12 dp
                // slot, leaving a gap before the text.
                Image(
                    painter = painterResource(R.drawable.icon_coupon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .padding(end = 2.dp)
                )

                Text(
                    text = caption,
                    modifier = Modifier.padding(vertical = 1.dp),
                    color = AppTheme.getSemanticColor().textAccent,
                    style = AppTypography.couponLabel,
                )
            }
        }
    }

}
