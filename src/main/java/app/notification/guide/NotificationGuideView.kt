/*
 * Draws one notification guide as a horizontal row: an optional delete icon, an optional colored
 * badge, the HTML description and an optional tooltip icon at the end. Children are top-aligned
 * with 4dp between them, inside 12dp vertical and 8dp horizontal padding added to the caller's
 * modifier. Which optional parts appear depends only on the guide's deletable flag, its badge and
 * its showEndIcon flag.
 */
package app.notification.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.parseAsHtml
import app.insets.parseColor
import app.insets.spannedToAnnotatedString
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import com.garlatec.android.R

@Composable
fun NotificationGuideItem(guide: NotificationGuide, modifier: Modifier) {
    Row(
        modifier = modifier.padding(vertical = 12.dp, horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The delete icon is shown only when the guide is deletable. It has no content
        // description, and this row attaches no click handling to it.
        if (guide.deletable) {
            Icon(
                painter = painterResource(R.drawable.icon_delete), null,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(12.dp),
                tint = AppTheme.semanticColor.iconTint
            )
        }

        // Badge colors are parsed from the badge's color strings when present, otherwise the
        // AppColors.Red200 and Orange100 defaults are used. The text is clipped to a circle before
        // the background is drawn, so the background fills only the circle and the padding sits
        // inside it.
        guide.contents.badge?.let { badge ->
            Text(
                text = badge.text,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(color = badge.backgroundColor?.let { it.parseColor() } ?: AppColors.Red200)
                    .padding(vertical = 4.dp, horizontal = 6.dp),
                color = badge.textColor?.let { it.parseColor() } ?: AppColors.Orange100,
                style = AppTypography.caption1
            )
        }

        // The description is parsed as HTML and converted to an annotated string. Weight 1f lets
        // it take the width the other children leave, and it is capped at two lines ending in an
        // ellipsis.
        Text(
            text = guide.contents.description.parseAsHtml().spannedToAnnotatedString(),
            modifier = Modifier
                .padding(top = 2.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.subtitle1,
        )
        if (guide.contents.showEndIcon) {
            Icon(
                painter = painterResource(R.drawable.icon_tooltip), null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .size(16.dp),
                tint = AppTheme.semanticColor.icon
            )
        }
    }
}
