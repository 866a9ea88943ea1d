/*
 * Draws a coupon section header: a one-line title on the left and, when a coupon count is present,
 * a rounded outlined count button on the right. CouponTitleRow decides whether the button appears,
 * and MyCouponCountRoundButton formats the count and forwards taps to the caller's lambda.
 */
package app.compose.screens

import androidx.compose.foundation.border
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.Holder
import com.garlatec.android.R

@Composable
fun CouponTitleRow(
    title: Holder.CouponTitle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full width, 16dp side padding, 24dp top padding
    // and 18dp bottom padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f limits the title to the space the button leaves, so a long title is cut with
        // an ellipsis instead of pushing the button out of the row.
        Text(
            text = title.title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.display5
        )
        // A null count hides the button entirely, while a count of zero still shows it.
        title.couponsCount?.let { count ->
            MyCouponCountRoundButton(
                count = count.toInt(),
                onClick = onClick
            )
        }
    }
}

@Composable
fun MyCouponCountRoundButton(
    count: Int,
    onClick: () -> Unit
) {
    // Clip comes before the click modifier, so touch feedback stays inside the rounded shape.
    // Padding comes after it, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .border(1.dp, AppColors.Grey200, RoundedCornerShape(18.dp))
            .clickableThrottleLegacy(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Zero has its own string. Any other value, negatives included, goes through the format
        // string with the count as its argument.
        Text(
            text = if (count == 0) stringResource(id = R.string.coupon_count_0)
                   else stringResource(id = R.string.coupon_count_format, count),
            style = AppTypography.body1
        )
        Icon(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = "내 쿠폰 보러 가기 버튼",
            modifier = Modifier
                .padding(bottom = 1.dp)
                .size(16.dp),
            tint = AppColors.Grey800
        )
    }
}
