/*
 * Draws a tappable banner card with a 40dp thumbnail loaded from label, a fixed title, a
 * description formatted with index, and a trailing chevron. The outer Box puts 16dp of horizontal
 * and bottom spacing outside the card. The card's own 12dp padding sits inside the clickable area.
 * Colours and text styles come from AppTheme's semantic palette and typography.
 */
package compose.param

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import com.garlatec.android.R

@Composable
fun FolderVoteBanner(
    index: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. Clipping first rounds the rectangle background to 8dp
        // corners. Applying clickableThrottle before padding makes the whole card, padding
        // included, the touch target, and its ripple stays inside the rounded clip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)) // 전체 배경 둥글게
                .background(
                    AppTheme.getSemanticColor().background,
                    RectangleShape
                )
                .clickableThrottle(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 썸네일 이미지
            AsyncImage(
                model = label,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(4.dp))
            )

            // 텍스트 영역
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The title is a fixed string resource. Only the description below varies with the
                // banner's input.
                Text(
                    text = stringResource(R.string.liked_goods_vote_banner_title),
                    color = AppTheme.getSemanticColor().textPrimary,
                    style = AppTheme.typography.subtitle3,
                )
                // index is passed as the format argument of the description resource, so the
                // resource must hold a matching placeholder.
                Text(
                    text = stringResource(R.string.liked_goods_vote_banner_description, index),
                    color = AppTheme.getSemanticColor().textSecondary,
                    style = AppTheme.typography.caption1,
                )
            }

            // 오른쪽 > 아이콘
            Icon(
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null,
                tint = AppTheme.getSemanticColor().icon,
                modifier = Modifier.size(16.dp)
            )
        }
    }

}
