/*
 * Draws the downloadable-coupons section: a rounded surface card with a header and a horizontal
 * lazy row of fixed-size coupon tiles. The header holds an icon, the title and a view-all label.
 * renderDownloadableCoupons collects the coupon list from the actions object's state flow and
 * passes each index to CouponItemContent, which calls renderCouponItem for one tile. Header clicks
 * land on a transparent copy of renderViewAll laid over the header's end. Each coupon's isIssuable
 * flag picks its discount color, icon and icon tint.
 */
package app.coupon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.clickableThrottle
import app.ui.getTextDp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.garlatec.android.R
import coupon.download2.CouponItemActions
import coupon2.ItemLookupLambda
import coupon2.NullLambda

/**
 * Draws one 120 by 128 dp tile: a background image filling the box, discount text and name stacked
 * at the top, and a status icon in the bottom-end corner. The caller's modifier, with its click
 * and tracking behavior, is applied before the size.
 */
@Composable
fun renderCouponItem(
    item: DownloadableCouponsItem,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(
                width = 120.dp,
                height = 128.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Decorative background with a null content description, so accessibility services skip
        // it.
        Image(
            painter = painterResource(
                id = R.drawable.img_coupon
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp
                ),
            verticalArrangement = Arrangement
                .spacedBy(
                    space = 6.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // Issuable coupons get the accent color and others the secondary color. It is kept to
            // one line with an ellipsis so a long discount cannot push the name down.
            Text(
                text = item.discountText,
                color = if (item.isIssuable) {
                    AppTheme
                        .semanticColor
                        .textAccent
                } else {
                    AppTheme
                        .semanticColor
                        .textSecondary
                },
                fontSize = getTextDp(24),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography
                    .display3
            )

            // The name may wrap to two lines at a 16 sp line height before it is cut off with an
            // ellipsis.
            Text(
                text = item.name,
                color = AppTheme
                    .semanticColor
                    .textSecondary,
                fontSize = getTextDp(12),
                lineHeight = getTextDp(16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography
                    .headline4
            )
        }

        // A coupon that is not issuable shows an arrow; an issuable one shows a download icon.
        val icon = when {
            item
                .isIssuable
                .not() -> painterResource(
                id = R.drawable.icon_arrow_more
            )

            else -> painterResource(
                id = R.drawable.icon_download
            )
        }

        // The tint follows the same condition: secondary for non-issuable coupons, primary for
        // issuable ones.
        val color = when {
            item
                .isIssuable
                .not() -> AppTheme
                .semanticColor
                .textSecondary

            else -> AppTheme
                .semanticColor
                .textPrimary
        }

        // Aligned bottom-end, with 12 dp padding applied before the 20 dp size, so the icon sits
        // 12 dp in from the tile's corner.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(all = 12.dp)
                .size(size = 20.dp),
            tint = color
        )
    }
}

/**
 * A null modifier falls back to a plain Modifier, so the section's own width, padding, clip and
 * background are always applied.
 */
@Composable
fun renderDownloadableCoupons(
    state: CouponItemActions,
    modifier: Modifier?
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, and recomposes with each new list it receives.
    val coupons by state
        .state
        .collectAsStateWithLifecycle()

    // The padding comes before the clip, so it sits outside the card. The clip comes before the
    // background, so the surface color is painted inside the 8 dp rounded corners.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .clip(
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = AppTheme
                    .semanticColor
                    .surface
            )
    ) {
        // IntrinsicSize.Max sizes this Box to the header row's height, so the overlay's
        // fillMaxHeight matches the row instead of being unbounded. The clickable comes before
        // alpha(0f) and the padding, so the padded area takes touches while drawing nothing. A
        // click calls onMoreClick with the section title as position.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = 4.dp
                    ),
                verticalAlignment = Alignment
                    .CenterVertically
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.icon_coupon_filled
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            size = 24.dp
                        ),
                    tint = AppTheme
                        .colors
                        .textPrimary
                )

                // Weight 1f gives the title the leftover width and pushes the visible view-all
                // label to the row's end.
                Text(
                    text = state.title,
                    modifier = Modifier
                        .weight(
                            weight = 1f
                        ),
                    color = AppTheme
                        .semanticColor
                        .textPrimary,
                    style = AppTypography
                        .headline5
                )

                // This visible copy has no click handler of its own; touches reach the overlay
                // drawn above it.
                renderViewAll()
            }

            // Invisible copy of "view all" that stretches over the header's end as a click target
            renderViewAll(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .clickableThrottle(
                        false,
                        onClick = {
                            state
                                .onMoreClick(
                                    position = state.title
                                )
                        }
                    )
                    .alpha(0f)
                    .padding(horizontal = 16.dp)
            )
        }

        // Tiles are 4 dp apart; the 16 dp side padding lines the first tile up with the card's
        // content.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement
                .spacedBy(
                    space = 4.dp
                )
        ) {
            // The count and the item content use the same collected snapshot, so each index passed
            // to CouponItemContent is valid for its list.
            items(
                count = coupons.size,
                contentType = ItemLookupLambda(
                    items = coupons,
                    transform = NullLambda
                ),
                itemContent = { index -> CouponItemContent(
                    items = coupons,
                    state = state
                )(this, index) }
            )
        }
    }
}

/**
 * Draws the view-all label followed by a 12 dp chevron, both in the secondary text color. Callers
 * place or hide the pair through the modifier.
 */
@Composable
fun renderViewAll(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement
            .spacedBy(
                space = 2.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is a literal, not a string resource, so it does not change with the locale.
        Text(
            text = "전체보기",
            color = AppTheme
                .semanticColor
                .textSecondary,
            style = AppTypography
                .caption2
        )

        Icon(
            painter = painterResource(
                id = R.drawable.icon_chevron_right
            ),
            contentDescription = null,
            modifier = Modifier
                .size(
                    size = 12.dp
                ),
            tint = AppTheme
                .semanticColor
                .textSecondary
        )
    }
}
