/*
 * Renders a coupon card. CouponItem wraps CouponContent in a rounded Surface whose look and click
 * handling depend on coupon.isAvailable and selected. CouponContent lays out, from top to bottom,
 * the discount heading with an optional tag, the coupon name, one caption per condition line, and
 * a footer with the remaining time and the expiry date. Availability also switches most text
 * colors between their primary or accent variants and the secondary one. CouponContent resolves
 * strings through both stringResource and LocalContext, so it must be called from within
 * composition.
 */
package app.coupon

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.StyledLabel as Tag
import app.ui2.LabelColor as TagColor
import app.ui2.LabelSize as TagSize
import app.ui2.LabelStyle as TagType
import featureflag.LocalFeatureFlags
import app.insets.drawColoredShadow
import java.util.Date

/**
 * When the coupon is unavailable, the card is drawn on the disabled background with no shadow,
 * border or click target, so onClick is never invoked and selected has no visible effect.
 */
@SuppressLint("NewApi")
@Composable
fun CouponItem(
    coupon: Coupon,
    selected: Boolean,
    onClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        // Only available coupons get the shadow, border and click handling.
        modifier = modifier
            .fillMaxWidth()
            .let {
                if (coupon.isAvailable) {
                    // The shadow comes before clip, so the rounded shape does not cut it off,
                    // while the border and click handling come after clip and stay within the 8dp
                    // corners; selection switches the border width from 0dp to 1dp and changes its
                    // color.
                    it.drawColoredShadow(AppTheme.palette.shadowColor, 0.1f, 0.dp, 4.dp, 2.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = if (selected) 1.dp else 0.dp,
                            color = if (selected) {
                                AppTheme.colors.borderSelected
                            } else {
                                AppTheme.colors.borderDefault
                            },
                            shape = RoundedCornerShape(8.dp),
                        )
                        .clickableThrottle(true, onClick)
                } else {
                    it
                }
            },
        shape = RoundedCornerShape(8.dp),
        color = if (coupon.isAvailable) {
            AppTheme.colors.background
        } else {
            AppTheme.colors.backgroundDisabled
        },
    ) {
        // The content is the same in both states; only the surface around it and the colors chosen
        // inside CouponContent differ.
        CouponContent(
            coupon = coupon,
        )
    }
}

/**
 * Has no click handling of its own, and the modifier it receives applies only to the outer Column.
 */
@Composable
fun CouponContent(coupon: Coupon, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val dayFormat: String = stringResource(id = R.string.coupon_day_format)
    val hourFormat: String = stringResource(id = R.string.coupon_hour_format)
    val minuteFormat: String = stringResource(id = R.string.coupon_minute_format)
    // remember is keyed on the coupon instance, so passing a different Coupon object rebuilds the
    // derived remaining-time text from the three unit formats.
    val remainingTime: String by remember(coupon) {
        derivedStateOf { coupon.getRemainingTimeText(dayFormat, hourFormat, minuteFormat) }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed price discounts take precedence over percent discounts.
            val discountText = if (coupon.discountPrice != null) {
                // If neither discountPrice nor discountPercent is set, the heading renders as an
                // empty Text.
                context.getString(R.string.won_format, coupon.discountPrice)
            } else if (coupon.discountPercent != null) {
                context.getString(R.string.percent_format, coupon.discountPercent)
            } else {
                ""
            }
            Text(
                text = discountText,
                color = if (coupon.isAvailable) {
                    AppTheme.colors.textPrimary
                } else {
                    AppTheme.colors.textSecondary
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.heading,
            )
            // The tag appears only when the feature flag is on and applicableType equals the
            // NOT_STACKABLE value; otherwise the row holds only the discount text.
            if (LocalFeatureFlags.current.hasCouponApplicableType) {
                if (coupon.applicableType == CouponApplicableType.NOT_STACKABLE.value) {
                    Tag(
                        "중복 사용 불가",
                        TagSize.Small,
                        TagColor.Pink,
                        TagType.Secondary,
                    )
                }
            }
        }
        // A null name shows as empty text; the conditions below are split on newlines, so null or
        // empty conditions still yield one blank caption, and "A\nB" yields two captions with top
        // padding of 8dp and then 4dp.
        Text(
            text = coupon.name ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = if (coupon.isAvailable) {
                AppTheme.colors.textPrimary
            } else {
                AppTheme.colors.textSecondary
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
        (coupon.conditions ?: "").split("\n").forEachIndexed { index, text ->
            Text(
                text = text,
                modifier = Modifier.padding(top = if (index == 0) 8.dp else 4.dp),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption,
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remainingTime is inserted into coupon_remaining_format, and only available coupons
            // use the accent color.
            Text(
                text = stringResource(
                    id = R.string.coupon_remaining_format,
                    remainingTime,
                ),
                color = if (coupon.isAvailable) {
                    AppTheme.colors.textAccent
                } else {
                    AppTheme.colors.textSecondary
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )
            // If finishedAt is null, the current moment is formatted with date_format_hyphens
            // instead, and the result is nested inside coupon_expired_at.
            Text(
                text = stringResource(
                    id = R.string.coupon_expired_at,
                    stringResource(
                        id = R.string.date_format_hyphens,
                        coupon.finishedAt ?: Date(),
                    ),
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
