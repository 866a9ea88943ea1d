/*
 * Renders a folder card: a title of up to two lines, a square image loaded from tagLogoPath, and a
 * footer row with the owner's avatar, a caption built from userName and a trailing arrow icon. The
 * outer Column stacks these three parts top to bottom. The caller's modifier comes first, so its
 * size and padding apply outside the card's own rounded clip and background.
 */
package app.folder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.getTextDp
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

@Composable
fun FolderHeader(
    title: String,
    tagLogoPath: String?,
    userLogoPath: String?,
    userName: String,
    modifier: Modifier,
) {
    // clip comes before background, so the rectangular background is drawn inside the 12dp rounded
    // clip and the card shows rounded corners. Swapping the two would paint square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.getSemanticColor().backgroundColor, RectangleShape),
    ) {

        // The title is cut to two lines with an ellipsis. The explicit fontSize from getTextDp(16)
        // overrides whatever size subtitle1 carries, because Text gives explicit parameters
        // precedence over style.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            color = AppColors.Grey800,
            fontSize = getTextDp(16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.subtitle1,
        )

        // fillMaxWidth plus aspectRatio(1f) makes the image a square as wide as the card, e.g. a
        // 320dp-wide card gives a 320x320dp image.
        AsyncImage(
            model = tagLogoPath,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When userLogoPath is null, the bundled default profile drawable is shown at the same
            // 18dp size. Only the remote avatar is clipped to a circle.
            userLogoPath
                ?.let { _logoUrl ->
                    AsyncImage(
                        model = _logoUrl,
                        modifier = Modifier
                            .size(18.dp)
                            .clip(CircleShape),
                    )
                }
                ?: run {
                    Image(
                        painter = painterResource(R.drawable.img_default_profile),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp),
                    )
                }

            // The caption is userName followed by a fixed Korean suffix. weight(1f) gives it all
            // width left over after the avatar, the arrow and the 6dp gaps, which pushes the arrow
            // to the end. It has no maxLines, so a long name wraps.
            Text(
                text = "$userName 님의 서랍",
                modifier = Modifier
                    .weight(1f),
                color = AppTheme.getSemanticColor().textColor,
                fontSize = getTextDp(13),
                style = AppTypography.caption4,
            )

            // Only the arrow's height is fixed at 12dp; its width follows from the drawable.
            Image(
                painter = painterResource(R.drawable.ico_more_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .height(12.dp),
            )
        }
    }
}
