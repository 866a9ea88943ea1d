/*
 * Renders a rounded card of coupon items taken from a CouponListActions state:
 * DownloadedCouponsLayout collects the coupon list and draws a header with an icon, a title and a
 * "view all" link. It then shows a wide single-coupon row when exactly one coupon exists, or a
 * horizontal strip of fixed-size cards otherwise. Tapping a coupon builds a DownloadCouponAction
 * from the shared state and that item and invokes it at once, and tapping the header's end does
 * the same with a ViewAllClickAction. Both coupon layouts show a remaining-time line only when
 * formatRemainingTime returns a non-null string.
 */
package app.coupon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import com.garlatec.android.R
import coupon.download2.CouponListActions
import app.ui.getTextDp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.coupon.ui2.formatRemainingTime

/**
 * Top-level section. It reads both the list and the title from one state object and passes that
 * same state down so each child can build its own click action.
 */
@Composable
fun DownloadedCouponsLayout(
    state: CouponListActions,
    modifier: Modifier = Modifier
) {
    // collectAsState subscribes to the state's flow, so each newly emitted list recomposes the
    // section and can switch it between the single and multi layouts.
    val coupons = state.getState().collectAsState().value
    // Padding comes before clip and background, so the 16dp outer margin stays outside the rounded
    // 8dp card surface instead of being painted.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.cardBackground),
    ) {
        // IntrinsicSize.Max makes the Box as tall as the header Row, which is what lets the
        // overlay's fillMaxHeight match that row's height.
        Box(
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            // The title's weight(1f) takes all leftover width and pushes the visible ViewAll to
            // the right edge of the header.
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_coupon_filled),
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.palette.Navy900,
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = state.getTitle(),
                    color = AppTheme.colors.Red50,
                    style = AppTheme.typography.subtitle1
                )
                // This visible copy only draws the label and has no click handler; taps on it land
                // on the transparent copy stacked above it.
                ViewAll()
            }
            // Invisible copy over the header's end that widens the "view all" touch area
            ViewAll(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .clickableThrottle(false) { ViewAllClickAction(state)() }
                    .alpha(0f)
                    .padding(horizontal = 16.dp)
            )
        }
        // Exactly one coupon gets the full-width row. Zero or two or more coupons go to
        // MultiCouponLayout, so an empty list yields the header above an empty strip.
        if (coupons.size == 1) {
            SingularCouponLayout(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                item = coupons[0],
                state = state
            )
        } else {
            MultiCouponLayout(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                list = coupons,
                state = state
            )
        }
    }

}

/**
 * Lays cards out in a horizontally scrolling LazyRow with 4dp gaps, composing only the cards
 * currently in view.
 */
@Composable
fun MultiCouponLayout(
    state: CouponListActions,
    list: List<DownloadedCouponsItem>,
    modifier: Modifier,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each card downloads its own item (DownloadCouponAction). Items have no explicit key, so they are
        // tracked by position.
        items(list) { item ->
            CouponLayout(
                modifier = Modifier.clickableThrottle(true) { DownloadCouponAction(state, item)() },
                item = item
            )
        }
    }
}

/**
 * Draws one 120x128dp coupon card. It sets no click handler itself, so any click behaviour comes
 * from the modifier the caller passes, which is applied before the fixed size.
 */
@Composable
fun CouponLayout(
    item: DownloadedCouponsItem,
    modifier: Modifier,
) {
    // The result is nullable; when it is null the time text is skipped and only the arrow icon
    // remains in the bottom strip.
    val finishedAt = formatRemainingTime(item.finishedAt)
    Box(
        modifier = modifier.size(120.dp, 128.dp),
    ) {
        // The background image fills the whole card, and the text column and bottom strip are
        // drawn over it in Box order.
        Image(
            painter = painterResource(id = R.drawable.img_coupon),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The discount is capped to one line and the name to two, both ellipsized, so long text
        // stays inside the fixed card height; the bottom strip is aligned separately and keeps its
        // place regardless of text length.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp
                ),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = item.discountText,
                fontSize = getTextDp(24),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
            Text(
                text = item.name,
                fontSize = getTextDp(12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                color = AppTheme.colors.Grey800,
                lineHeight = getTextDp(16),
                style = AppTheme.typography.body2,
            )
        }
        // Bottom strip: the time text is anchored to the start and the arrow to the end of the
        // same full-width box.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    start = 14.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
        ) {
            finishedAt?.let {
                Text(
                    text = finishedAt,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = AppTheme.typography.caption2,
                    color = AppTheme.colors.Red300,
                )
            }
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                painter = painterResource(id = R.drawable.icon_arrow_more),
                tint = AppTheme.colors.Grey800,
                contentDescription = null
            )
        }
    }
}

/**
 * Single-coupon case: a 90dp tall rounded row that is clickable as a whole, with the text on the
 * left and a circled arrow on the right.
 */
@Composable
fun SingularCouponLayout(
    state: CouponListActions,
    item: DownloadedCouponsItem,
    modifier: Modifier,
) {
    val finishedAt = formatRemainingTime(item.finishedAt)
    // Background and clip share the same 8dp shape, and clip precedes clickable so the press
    // feedback stays inside the rounded corners. Padding comes after clickable, so the whole row,
    // including its 16dp side padding, is the touch target.
    Row(
        modifier = modifier
            .background(AppTheme.colors.couponBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickableThrottle(true) { DownloadCouponAction(state, item)() }
            .fillMaxWidth()
            .height(90.dp)
            .padding(
                horizontal = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) gives the text column the width left after the icon and the 12dp gap, so the
        // one-line name ellipsizes instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            Text(
                text = item.discountText,
                style = AppTheme.typography.body1,
            )
            Text(
                text = item.name,
                color = AppTheme.colors.Grey800,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body2,
                modifier = Modifier.padding(top = 2.dp)
            )
            finishedAt?.let {
                Text(
                    text = finishedAt,
                    color = AppTheme.colors.Red300,
                    style = AppTheme.typography.caption2,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
        // The 24dp icon plus 8dp padding on each side gives a 40dp circular outline.
        Box(
            modifier = Modifier.border(1.dp, AppTheme.colors.outline, CircleShape)
        ) {
            Icon(
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.icon_arrow_more),
                tint = AppTheme.colors.Grey800,
                contentDescription = null
            )
        }
    }
}

/**
 * Label and chevron shared by the header's visible copy and its invisible clickable overlay.
 * Because both draw the same content, the overlay's width follows the visible label, plus its own
 * 16dp padding on each side.
 */
@Composable
private fun ViewAll(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "전체보기",
            color = AppTheme.colors.Grey800,
            style = AppTheme.typography.subtitle2
        )
        Icon(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            tint = AppTheme.colors.Grey800
        )
    }
}
