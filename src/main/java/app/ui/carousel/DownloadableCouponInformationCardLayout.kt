/*
 * Renders an outlined 58dp coupon card that ends in one of two ways, chosen by showExpiry: a live
 * expiry countdown badge, or a divider and a download button. The title and description column
 * fills the free width, and the nudging text always closes the row. The countdown comes from
 * rememberCountdown, fed with the coupon's finishedAt time, and is read through derivedStateOf.
 * The badge appears only while formatRemaining returns a non-null value. Unlike
 * CouponInformationCardLayout, the row itself takes no clicks, and only the download box reacts to
 * taps.
 */
package app.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import com.garlatec.android.R
import app.duration.rememberCountdown
import app.ui.clickableThrottle
import app.insets.htmlToAnnotatedString as highlightText
import app.shape.DualArcShape
import app.ui2.AppTheme

/**
 * onClickDownload is wired up only in the branch where showExpiry is false, so it can never fire
 * while the countdown is shown.
 */
@Composable
fun DownloadableCouponInformationCardLayout(
    showExpiry: Boolean,
    informationCard: GoodsCarouselInformationCard,
    onClickDownload: () -> Unit,
    modifier: Modifier,
) {
    // The border is drawn before the clip using the same DualArcShape, so the outline follows the
    // card corners. The background comes after the clip and is cut to that shape.
    Row(
        modifier = modifier
            .height(58.dp)
            .border(1.dp, Color(0xFFDFE9FE), DualArcShape(4.dp, 6.dp))
            .clip(DualArcShape(4.dp, 6.dp))
            .background(AppTheme.palette.downloadableCardBackground)
            .padding(horizontal = 5.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This inner row has no padding or spacing of its own. The gaps come from the 12dp
        // horizontal padding on the column and on the expiry badge.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With the outer 5dp inset, the 12dp padding puts the text 17dp from the card edge.
            // weight(1f) gives the column the width left after the trailing elements are measured.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Title and description set their colors explicitly and are each limited to one
                // ellipsized line, to fit the 58dp height.
                Text(
                    text = informationCard.title.orEmpty().highlightText(),
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.subhead1,
                )
                Text(
                    text = informationCard.description.orEmpty().highlightText(),
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.caption2,
                )
            }
            if (showExpiry) {
                // If the card has no coupon, or the coupon has no finishedAt, nothing is drawn in
                // this slot, not even a placeholder. The nudging text then follows the column
                // directly.
                informationCard.coupon?.finishedAt?.time?.let { finishedAt ->
                    val expiryState = rememberCountdown(finishedAt)
                    // Remaining time until the coupon expires, or null when there is nothing to show
                    val formatExpiry = remember { derivedStateOf { expiryState.formatRemaining() } }
                    // Reading formatExpiry.value subscribes this scope to the derived state.
                    // Recomposition therefore happens only when the formatted result changes, and
                    // the badge disappears once formatRemaining returns null.
                    if (formatExpiry.value != null) {
                        // The formatted remainder is followed by a fixed Korean suffix. The
                        // modifier order matters: the outer 12dp padding stays transparent
                        // spacing, and the inner 6dp by 4dp padding sits inside the rounded,
                        // divider-colored background.
                        Text(
                            text = "${formatExpiry.value} 남음",
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .background(AppTheme.palette.divider, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 4.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.label1,
                        )
                    }
                }
            } else {
                // A 1dp by 20dp rounded line separates the text column from the download button.
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                        .width(1.dp)
                        .background(AppTheme.palette.divider, CircleShape),
                )
                // The tap target is the whole 50dp-wide box, including its 12dp vertical padding,
                // not just the 22dp icon. Clicks go through clickableThrottle.
                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .padding(vertical = 12.dp)
                        .clickableThrottle(false, onClickDownload),
                    contentAlignment = Alignment.Center,
                ) {
                    // Because contentDescription is null, accessibility services get no label for
                    // this icon.
                    Icon(
                        painter = painterResource(R.drawable.icon_download),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = AppTheme.colors.textPrimary,
                    )
                }
            }
            // The nudging text is shown in both branches. It has no maxLines, so it may wrap
            // within the 58dp row.
            Text(
                text = informationCard.nudging.orEmpty(),
                style = AppTheme.typography.caption3,
                color = AppTheme.colors.grey500,
            )
        }
    }
}
