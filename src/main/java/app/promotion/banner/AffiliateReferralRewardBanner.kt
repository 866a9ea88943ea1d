/*
 * Draws a one-line, full-width promotional strip for an affiliate referral reward. It shows a
 * small label chip, a message built from the reward amount, and a trailing chevron. Tapping
 * anywhere on the strip passes the exact message string that is shown to the caller's onClick.
 */
package app.promotion.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.garlatec.android.R

@Composable
fun AffiliateReferralRewardBanner(
    item: PromotionAffiliateReferralReward,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The amount is inserted through string interpolation with no formatting applied here. onClick
    // receives this same string, so the caller gets exactly the text the user saw.
    val text = "링크가 클릭될 때마다 ${item.amount}원씩 더 드려요"

    // Modifier order matters here. The background and the throttled click handler come before
    // padding, so both cover the whole 36dp-high strip, including its 16dp side padding.
    // Arrangement.Start is used and nothing has a weight, so the chevron sits right after the text
    // rather than at the far edge.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .height(36.dp)
            .fillMaxWidth()
            .background(AppColors.Yellow100, RectangleShape)
            .clickableThrottle(false) { onClick(text) }
            .padding(horizontal = 16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "이벤트",
                modifier = Modifier
                    .background(AppColors.LabelBackground, RoundedCornerShape(2.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = AppTheme.getSemanticColor().labelText,
                style = AppTheme.typography.label,
            )

            Text(
                text = text,
                color = AppTheme.getSemanticColor().bodyText,
                style = AppTheme.typography.subtitle1,
            )
        }

        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            tint = AppTheme.getSemanticColor().bodyText,
            modifier = Modifier
                .size(20.dp)
        )
    }
}
