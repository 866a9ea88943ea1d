/*
 * Compose building blocks for a live-broadcast status sheet: a bordered section with a title and
 * count that expands to show caller content, the height-capped sheet, a coupon summary row, a
 * goods card and a read-only title block. The components keep no shared state. The caller holds
 * the expanded flag and the loaded data, and passes them in. Inside the sheet, the selected filter
 * and whether its list is non-null decide when the scroll tracker runs. Coupons are turned into a
 * display model once per coupon instance, and goods cards read optional price and discount strings
 * from render data.
 */
@file:JvmName("LiveSectionComposables")

package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.ContentBlock
import app.coupon2.CalvaNoCoupon as LiveCoupon
import coupon.toUiModel
import app.callbacks2.AsyncImage

/**
 * Draws a title and count header that the caller can expand. The caller owns `expanded`, because
 * `onClick` only reports the tap and nothing here toggles the flag. The body appears only when
 * `count > 0` and `expanded` are both true. For example, with count 0 and expanded true, the
 * header shows "-", has no chevron, ignores taps and shows no body.
 */
@Composable
fun ExpandableCountRow(
    title: String,
    count: Int,
    showContent: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // One flag gates the click handler, the count text, the chevron and the body, so a negative
    // count behaves like zero.
    val canExpand = count > 0
    val shape = RoundedCornerShape(8.dp)
    // The clip sits on the outer column, so the expanded body's background is also cut to the
    // rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppTheme.colors.border, shape),
    ) {
        // The header only reacts to clicks when there is something to expand.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .let { if (canExpand) it.clickableThrottle(false) { onClick() } else it }
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textSecondary,
                style = AppTypography.caption3,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the count with its suffix in Grey700, such as "3개" for 3, or a
                // tertiary-coloured "-" when there is nothing to expand.
                Text(
                    text = if (canExpand) "${count}개" else "-",
                    color = if (canExpand) AppColors.Grey700 else AppTheme.colors.textTertiary,
                    style = AppTypography.body1,
                )
                if (canExpand) {
                    // The chevron points up while expanded and down while collapsed. It has a null
                    // content description, so accessibility services give it no label.
                    Icon(
                        painter = painterResource(
                            id = if (expanded) R.drawable.icon_chevron_up else R.drawable.icon_chevron_down,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .size(20.dp),
                        tint = AppTheme.colors.textSecondary,
                    )
                }
            }
        }
        if (canExpand && expanded) {
            // The first background fills the area with the border colour, and the 1dp top padding
            // shifts the second background down. This leaves a 1dp divider line between the header
            // and the body.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.border)
                    .padding(top = 1.dp)
                    .background(AppTheme.colors.backgroundSecondary)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The caller uses `showContent` to show a small centred spinner in place of the
                // content while its data is not ready.
                if (showContent) {
                    content()
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(24.dp),
                        color = AppTheme.colors.textTertiary,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}

@Composable
fun LiveStatusSheet(
    title: String,
    count: Int,
    goods: List<LoggableGoodsItem<GoodsCore>>?,
    totalCount: Int,
    items: List<LiveCoupon>?,
    onStartLive: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet is capped at this fraction of the screen height, so a screen of 800dp gives a
    // maximum of 640dp.
    val heightFraction = 0.8f
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val scrollState = rememberScrollState()
    // `rememberSaveable` keeps the chosen filter across configuration changes and process
    // recreation. It starts on GOODS, and null means no section is selected.
    val selectedFilter = rememberSaveable { mutableStateOf<FilterType?>(FilterType.GOODS) }
    val tracker = remember { SectionScrollTracker() }
    // Whether the list of the expanded section has been loaded.
    val hasData = when (selectedFilter.value) {
        // With no filter selected there is nothing to wait for, so the sheet counts as not loaded.
        null -> false
        // Only null counts as unloaded, so an empty list still counts as loaded.
        FilterType.GOODS -> goods != null
        FilterType.COUPON -> items != null
    }

    // The effect is keyed on both the filter and `hasData`, so it restarts when the data arrives
    // (false to true). The scroll then runs again against the loaded layout. Compose cancels any
    // scroll still running when a key changes.
    LaunchedEffect(selectedFilter.value, hasData) {
        tracker.scrollTo(scrollState, selectedFilter.value)
    }

    // `visible` is passed as true, so the block is always shown.
    ContentBlock(
        modifier = modifier
            .heightIn(max = (screenHeight * heightFraction).dp)
            .navigationBarsPadding()
            .padding(bottom = 16.dp),
        visible = true,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Text(text = title)
        }
    }
}

@Composable
fun GoodsInfoRow(
    info: LiveCoupon,
    modifier: Modifier = Modifier,
) {
    // `remember(info)` rebuilds the UI model only when a coupon that is not equal to the last one
    // is passed in.
    val uiModel = remember(info) { info.toUiModel() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Shows the coupon name, then a line with the discount label and, when present, the issue
        // period after a middle dot.
        Text(
            text = info.name,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.subtitle1,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = uiModel.discountLabel,
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                style = AppTypography.subtitle3,
            )
            // The dot and the period are left out when the period is null or blank. In a Row,
            // children without a weight are measured first, so the discount label keeps its width
            // and the period gets what is left, cut to one line with an ellipsis.
            if (!uiModel.issuePeriod.isNullOrBlank()) {
                Text(
                    text = "·",
                    color = AppTheme.colors.textSecondary,
                    style = AppTypography.subtitle3,
                )
                Text(
                    text = uiModel.issuePeriod,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.subtitle3,
                )
            }
        }
    }
}

@Composable
fun GoodsItemCard(
    item: LoggableGoodsItem<GoodsCore>,
    modifier: Modifier = Modifier,
) {
    // Render data may be null. Any field read from it then gives null, and that field is hidden.
    val renderData = item.render.data
    val goodsItem = item.item
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 48dp thumbnail is cropped to fill its rounded square, so images of any aspect ratio
        // fill the same footprint.
        AsyncImage(
            model = goodsItem.goodsImage,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // `weight(1f)` gives the text column the width left after the image, so a long name is cut
        // with an ellipsis and does not push the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = goodsItem.name,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle3,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                val discount = renderData?.discountRate
                // The discount is shown only when it is non-null and non-empty. If both discount
                // and price are missing, the row under the name is empty.
                if (!discount.isNullOrEmpty()) {
                    Text(
                        text = discount,
                        color = AppTheme.colors.accent,
                        style = AppTypography.subtitle2,
                    )
                }
                val price = renderData?.price
                // The price follows the same non-null, non-empty rule and appears after the
                // discount, 2dp apart.
                if (!price.isNullOrEmpty()) {
                    Text(
                        text = price,
                        color = AppTheme.colors.textPrimary,
                        style = AppTypography.subtitle2,
                    )
                }
            }
        }
    }
}

@Composable
fun BroadcastTitleSection(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Uses the same padding, 6dp spacing and caption style as the ExpandableCountRow header, but
    // has no click handler. The title is kept to one line with an ellipsis.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A fixed caption label, drawn in the secondary text colour like the expandable section
        // titles.
        Text(
            text = "방송 제목",
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption3,
        )
        Text(
            text = title,
            color = AppColors.Grey700,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.subtitle1,
        )
    }
}
