/*
 * Draws a full-width 48dp clickable row with an optional circular image, a one-line title and an
 * optional keyword. isSelected restyles the whole row. When selected, the border uses borderStrong
 * and the title and keyword use textPrimary. When not selected, they use borderDefault,
 * textSecondary and textTertiary. The row is clipped, bordered and filled with the same 4dp
 * rounded shape, and taps go through clickableThrottle to onClickItem.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.AppColors
import androidx.compose.material.Text
import app.callbacks2.AsyncImage

@Composable
internal fun ImageTitleCountBoxComponent(
    imageUrl: String?,
    text: String,
    isSelected: Boolean,
    keyword: String?,
    onClickItem: () -> Unit
) {
    // The same RoundedCornerShape(4.dp) is used for clip, border and background so that their
    // corners line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .border(
                1.dp,
                if (isSelected) AppTheme.colors.borderStrong else AppTheme.colors.borderDefault,
                RoundedCornerShape(4.dp)
            )
            .background(AppColors.background, RoundedCornerShape(4.dp))
            .clickableThrottle(true, onClickItem),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When imageUrl is null no image is drawn, and the title's start padding grows from 10dp
        // to 12dp to keep the text inset from the border.
        imageUrl?.let { url ->
            AsyncImage(
                model = url,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.colors.borderSubtle, CircleShape)
            )
        }
        // The title is capped at one line and ellipsized, so long names cannot raise the row above
        // its fixed 48dp height.
        Text(
            text = text,
            modifier = Modifier.padding(start = if (imageUrl == null) 12.dp else 10.dp),
            style = AppTypography.subtitle2,
            color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The keyword follows the title with a 2dp gap. When the row is unselected, the keyword
        // uses textTertiary instead of the title's textSecondary.
        if (keyword != null) {
            Text(
                text = keyword,
                modifier = Modifier.padding(start = 2.dp),
                style = AppTypography.subtitle2,
                color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
