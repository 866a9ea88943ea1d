/*
 * Renders one issued coupon as a rounded, shadowed card: a weighted left column with the discount,
 * the name, optional condition lines and an optional expiry row, plus a right-hand column that is
 * the only part wired to onClickCoupon. Each section reads straight from the IssuedSimpleCoupon,
 * and sections whose source field is null are left out entirely.
 */
@file:JvmName("IssuedSimpleCouponCardKt")

package app.coupon.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon
import com.garlatec.android.R

import java.text.SimpleDateFormat
import java.util.Locale

import app.ui.suspendClickable
import app.insets.HtmlSpanConverter
import app.insets.drawColoredShadowCompat
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * The caller's modifier heads the Row's chain, so size or placement it sets applies before the
 * card's own shadow, clip, background and padding.
 */
@Composable
fun IssuedSimpleCouponCard(
    coupon: IssuedSimpleCoupon,
    onClickCoupon: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps a single formatter across recompositions instead of building a new one on
    // every pass; the pattern yields text like 2024-05-31 regardless of the device locale's date
    // order.
    val simpleDateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.KOREA) }

    // The shadow modifier comes before clip, and clipping only affects the modifiers after it, so
    // the rounded shape trims the background and content.
    Row(
            modifier =
                    modifier.fillMaxWidth()
                            .drawColoredShadowCompat(
                                    color = AppColors.Black,
                                    shadowRadius = 8.dp,
                                    shadowDy = 4.dp
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.surface)
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this column whatever width the right-hand column leaves, so long text
        // ellipsizes instead of pushing the action column off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                    text = coupon.discountText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.headline,
            )

            Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = coupon.couponName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.title
            )

            // 1. 텍스트
            val split =
                    coupon.conditionsWithMarkup?.split(
                            "\n"
                    )

            // Each newline-separated segment becomes its own Text: "a\nb" gives two lines, the
            // first padded 8dp from the name and the second 4dp. A null conditionsWithMarkup
            // renders nothing, while an empty string still yields one empty line with 8dp padding.
            split?.onEachIndexed { index, s ->
                val topPadding = if (index == 0) 8.dp else 4.dp
                // Each segment goes through HtmlSpanConverter.htmlToAnnotatedString separately, so
                // markup spanning a newline is split across two conversions.
                Text(
                        text = HtmlSpanConverter.htmlToAnnotatedString(s),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.caption,
                        modifier = Modifier.padding(top = topPadding)
                )
            }

            // 2. 날짜
            coupon.finishedAt?.let { date ->
                Row(
                    modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val remainingTimeText = formatRemainingTime(date)
                    // When formatRemainingTime returns null, only the formatted end date appears
                    // in the row.
                    remainingTimeText?.let {
                        Text(
                            text = it,
                            color = AppTheme.colors.highlight,
                            style = AppTypography.captionBold,
                        )
                    }

                    // The date is formatted with the remembered formatter and followed by a fixed
                    // suffix.
                    Text(
                        text = "${simpleDateFormat.format(date)} 까지",
                        color = AppTheme.colors.textSecondary,
                        style = AppTypography.caption,
                    )
                }
            }
        }

        // 3. 적용상품
        Column(
            modifier =
                Modifier.suspendClickable(false, onClickCoupon)
                    .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The arrow icon and label form the clickable target; the card's other regions have no
            // click handler in this code.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.icon_arrow_more),
                tint = AppTheme.colors.textSecondary,
                contentDescription = "적용 상품 아이콘"
            )

            // The 52dp minimum width keeps the action column from shrinking below that when the
            // label is short.
            Text(
                text = "적용상품",
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.label,
                modifier = Modifier.widthIn(min = 52.dp).padding(top = 4.dp)
            )
        }
    }
}
