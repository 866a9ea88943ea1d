/*
 * Draws a horizontally snapping carousel of banner cards. Each card has a square banner image with
 * a chevron overlay, followed by a vertical stack of goods rows. Data flows from a
 * BannerWithGoodsCardList: its cards feed the LazyRow, and each card's goodsList feeds
 * HorizontalGoodsCard. That row combines a thumbnail with an optional badge, the text and price
 * block from ProductInfo, and the heart toggle from FenbeRiaButton. Display is tracked at three
 * levels, each with its own remembered tracker: the carousel reports through
 * state::onDisplayCarousel, each banner through BannerViewLogger, and each goods row through
 * goodsItem.select(). Taps go through clickableThrottle.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.garlatec.android.R
import app.coupon.state2.BannerWithGoodsCardList
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.runtime.collectAsState
import app.goods.card.renderChip
import app.ui2.favoriteToggle
import commerce.goods.GoodsItemPresenter
import app.callbacks2.AsyncImage
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.insets.htmlToAnnotatedString
import uikit.rememberToggleEffect
import uikit.toggleEffect

// 배너 + 굿즈 카드 리스트 가로 캐러셀
@Composable
fun BannerWithGoodsCardCarouselAtomicLayout(
    state: BannerWithGoodsCardList,
    modifier: Modifier = Modifier,
) {
    // 카드 너비는 화면 너비(dp)에 카드 너비 비율을 곱한 값
    val cardWidth = LocalConfiguration.current.screenWidthDp * state.cardWidthRatio
    val listState = rememberLazyListState()

    // The fling behavior is built from the same listState that the LazyRow uses, so a fling
    // settles on an item boundary instead of stopping partway through a card.
    val flingBehavior = rememberSnapFlingBehavior(listState)

    // The padding sits inside the scrolling area, so the first and last cards start 16dp from the
    // screen edges while the other cards can scroll under those edges.
    val contentPadding = PaddingValues(horizontal = 16.dp)
    val horizontalArrangement = Arrangement.spacedBy(12.dp)

    // This tracker covers the whole carousel, separate from the per-banner trackers inside
    // BrandCard.
    val displayTracker = rememberDisplayTracker()

    LazyRow(
        modifier = modifier.trackDisplayDefaults(state, displayTracker, state::onDisplayCarousel),
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
    ) {
        // For example, on a 360dp screen with a ratio of 0.8, each card is 288dp wide. Since 16 +
        // 288 + 12 is less than 360, part of the next card is visible. Each callback builds a new
        // BannerViewLogger or BannerClickHandler2 from the captured state and banner and invokes
        // it at once.
        items(state.cards) { banner ->
            BrandCard(
                banner = banner,
                onDisplay = { BannerViewLogger(state, banner)() },
                onClick = { BannerClickHandler2(state, banner)() },
                modifier = Modifier.width(cardWidth.dp),
            )
        }
    }
}

/**
 * Only the square banner box is tracked for display and clickable. The goods rows below it handle
 * their own display tracking and clicks.
 */
@Composable
fun BrandCard(
    banner: BannerWithGoodsCardList.BannerCard,
    onDisplay: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val displayTracker = rememberDisplayTracker()

        // The box takes the full card width with aspect ratio 1, so its height equals the card
        // width.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .trackDisplayDefaults(banner, displayTracker) { onDisplay() }
                    .clickableThrottle(true) { onClick() },
        ) {
            AsyncImage(
                banner.banner.thumbnail,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
            )
            // This box is drawn after the image inside the same Box, so the chevron sits on top of
            // the image's bottom-end corner.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .background(AppTheme.getSemanticColor().primary)
                        .padding(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(20.dp),
                    tint = AppTheme.getSemanticColor().onPrimary,
                )
            }
        }

        // The goods rows are placed in a plain Column rather than a lazy list, so every item in
        // goodsList is composed at once and the card grows taller with each item.
        banner.goodsList.forEach { goods ->
            HorizontalGoodsCard(
                goodsItem = goods,
            )
        }
    }
}

@Composable
fun HorizontalGoodsCard(
    goodsItem: GoodsItemPresenter,
    modifier: Modifier = Modifier,
) {
    // This data object is read again inside ProductInfo through the same render property.
    val data = goodsItem.render.data

    val displayTracker = rememberDisplayTracker()

    // When the row is displayed it calls goodsItem.select(), and a throttled tap anywhere on the
    // row calls goodsItem.onItemClick().
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .trackDisplayDefaults(goodsItem, displayTracker) { goodsItem.select() }
                .clickableThrottle(true) { goodsItem.onItemClick() },
    ) {
        // The placeholder color is painted behind the thumbnail in this fixed 76dp square.
        Box(
            modifier =
                Modifier
                    .size(76.dp)
                    .background(AppTheme.getSemanticColor().placeholder),
        ) {
            AsyncImage(
                data.image.url,
                Modifier
                    .fillMaxSize(),
            )

            // 첫 번째 이미지 배지는 너비와 높이가 모두 있을 때만 그림
            val badge = data.imageBadgeList?.firstOrNull()
            // The badge is drawn only when the list is non-null and non-empty and the first badge
            // has both dimensions. For example, a width of 40 with a null height draws nothing.
            // The raw numbers are used directly as dp values.
            if (badge != null) {
                val badgeWidth = badge.imageWidth
                if (badgeWidth != null) {
                    val badgeHeight = badge.imageHeight
                    if (badgeHeight != null) {
                        AsyncImage(
                            badge.imageUrl,
                            Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 6.dp, bottom = 5.dp)
                                .width(badgeWidth.toFloat().dp)
                                .height(badgeHeight.toFloat().dp),
                        )
                    }
                }
            }
        }
        // The weight makes this Box fill whatever width the 76dp thumbnail leaves. Because it is a
        // Box, the heart button can overlap the info column.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
        ) {
            ProductInfo(
                goodsItem = goodsItem,
            )
            // The button is drawn after ProductInfo, so it sits on top of it. The offset moves it
            // 8dp right and 8dp up, toward the row's corner.
            FenbeRiaButton(
                goodsItem = goodsItem,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 8.dp, y = (-8).dp),
            )
        }
    }
}

/**
 * Each text line is skipped when its field is null, so the column shrinks to whatever data is
 * present.
 */
@Composable
fun ProductInfo(
    goodsItem: GoodsItemPresenter,
    modifier: Modifier = Modifier,
) {
    val strategy = goodsItem.render
    val data = strategy.data
    val size = strategy.size

    // The 30dp end padding keeps the text clear of the heart button, which is overlaid at the top
    // end.
    Column(
        modifier = modifier.padding(end = 30.dp),
    ) {
        // The store text is parsed as HTML into an annotated string. Only SMALL cards use caption1
        // for it; every other size uses body2.
        data.storeText?.let { storeText ->
            Text(
                text = storeText.htmlToAnnotatedString(),
                color = AppTheme.getSemanticColor().secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    if (size == GoodsCardSize.SMALL) {
                        AppTypography.caption1
                    } else {
                        AppTypography.body2
                    },
            )
        }
        data.name?.let { name ->
            Text(
                text = name,
                color = AppTheme.getSemanticColor().secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.title1,
            )
        }

        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This when has no else branch, so adding a GoodsCardSize value will not compile until
            // a branch is added here.
            val fontStyle =
                when (size) {
                    GoodsCardSize.LARGE -> AppTypography.display5
                    GoodsCardSize.MEDIUM -> AppTypography.subtitle1
                    GoodsCardSize.SMALL -> AppTypography.subtitle3
                }

            // The discount and price are grouped with 2dp spacing, while the price description
            // sits 4dp away in the outer row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                data.discountRate?.let { discountRate ->
                    Text(
                        text = discountRate,
                        color = AppTheme.getSemanticColor().accent,
                        style = fontStyle,
                    )
                }
                data.price?.let { price ->
                    Text(
                        text = price,
                        color = AppTheme.getSemanticColor().primary,
                        style = fontStyle,
                    )
                }
            }

            data.priceDescription?.text?.let { text ->
                Text(
                    text = text,
                    color = AppTheme.getSemanticColor().accent,
                    style = AppTypography.caption1,
                )
            }
        }

        // An empty chip list is treated the same as null, so no padded but empty FlowRow is
        // composed.
        val chips = data.chips?.takeIf { it.isNotEmpty() }
        if (chips != null) {
            Chips(
                modifier = Modifier.padding(top = 8.dp),
                chips = chips,
            )
        }
    }
}

/**
 * The liked state comes from the goodsItem.loading flow. The isFavorite lambda reads the collected
 * value at call time, so the icon follows the latest emission.
 */
@Composable
fun FenbeRiaButton(
    goodsItem: GoodsItemPresenter,
    modifier: Modifier,
) {
    // The same effect instance is started on click and attached through the toggleEffect modifier,
    // so the animation plays on this button.
    val toggleEffect = rememberToggleEffect()
    val isLiked = goodsItem.loading.collectAsState()

    // A click starts the effect and then calls goodsItem.clear(). Nothing is set locally, so the
    // icon changes only when the loading flow emits a new value.
    favoriteToggle(
        isFavorite = { isLiked.value },
        onFavoriteClick = { isFavorite ->
            toggleEffect.start()
            goodsItem.clear()
        },
        modifier = modifier.toggleEffect(toggleEffect),
        iconModifier = Modifier.padding(8.dp),
        iconIdFalse = R.drawable.icon_heart_regular,
        iconColorFalse = AppTheme.getSemanticColor().iconInactive,
        iconIdTrue = R.drawable.icon_heart_fill,
        iconColorTrue = AppTheme.getSemanticColor().accent,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Chips(
    modifier: Modifier,
    chips: List<SelreNoChip>,
) {
    // Chips wrap onto new lines when they run out of width, with 2dp between chips and 4dp between
    // lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        chips.forEach { chip ->
            renderChip(
                chip = chip,
            )
        }
    }
}
