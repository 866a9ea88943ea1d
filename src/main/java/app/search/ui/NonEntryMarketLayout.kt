/*
 * Draws a full-width rounded card on the secondary surface color, with a prompt on the left and an
 * accent request label plus a chevron on the right. Tapping anywhere on the card calls the
 * ClickListener's onClick through a throttled click modifier.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui.clickableThrottle
import app.coupon.state2.ClickListener
import com.garlatec.android.R

@Composable
fun NonEntryMarketLayout(
    state: ClickListener,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: the first padding is an outer margin outside the clip, background
    // and click area, while the last padding sits inside them, so the rounded background and the
    // touch area both cover the inner spacing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.surfaceSecondary)
            .clickableThrottle(true, state::onClick)
            .padding(start = 18.dp, top = 16.dp, end = 10.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the prompt all leftover width, which pushes the label and chevron group
        // to the trailing edge.
        Text(
            text = "혹시 찾고 있는 마켓이 없다면?",
            modifier = Modifier
                .weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "입점 요청하기",
                color = AppTheme.colors.textAccent,
                style = AppTheme.typography.caption
            )

            // The icon has a null content description, so accessibility reads only the two texts.
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp),
                tint = AppTheme.colors.textPrimary
            )
        }
    }
}
