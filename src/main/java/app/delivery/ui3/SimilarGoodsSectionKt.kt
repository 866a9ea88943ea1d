/*
 * Renders the similar-goods section of a goods detail page over a blurred, dimmed background
 * image. It picks either a two-column grid or a single row from the state's isGrid flag.
 * GoodsDetailSimilarGoodsCover reads SimilarGoods and then either hands off to SimilarGoodsGrid or
 * builds the row inline. Both paths draw each card with GoodsSimpleInfo and can show
 * SimilarGoodsMoreButton. Every card is wrapped by a display tracker that calls the item's
 * select(), and its click calls onItemClick(), so the goods item itself handles visibility and
 * clicks.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.goods.GoodsState
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButton
import app.ui.suspendClickable
import app.ui2.AppTheme
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData
import com.garlatec.android.R

/**
 * 상세 페이지 - 유사한 상품
 */

@Composable
fun GoodsDetailSimilarGoodsCover(
    similarGoods: GoodsState.SimilarGoods,
    onClickMore: () -> Unit,
    modifier: Modifier,
) {
    // All four values come straight from the SimilarGoods state: isGrid picks the layout, and
    // showMore chooses between the title and the more button in the row layout.
    val imageUrl = similarGoods.backgroundImage
    val goodsItems = similarGoods.goodsItems
    val isGrid = similarGoods.isGrid
    val showMore = similarGoods.showMore

    // Box children draw in order, so the blurred image is at the bottom, the dim layer sits above
    // it and the goods content is on top.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        AsyncImage(
            model = imageUrl,
            modifier = Modifier.fillMaxSize(),
            blurRadius = 10f,
        )
        // Dims the background image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.palette.black.copy(alpha = 0.6f))
        )
        when (isGrid) {
            true -> SimilarGoodsGrid(
                similarGoods = similarGoods,
                onClickMore = onClickMore,
                modifier = Modifier.fillMaxSize()
                    .padding(vertical = 16.dp),
            )

            // In the row layout the column is centred vertically. With showMore it is shifted 30dp
            // down by offset, which moves only the drawing and leaves the measured size and
            // centring unchanged.
            false -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .let { if (showMore) it.offset(y = 30.dp) else it }
            ) {
                // The title and the more button never appear together here: the title shows only
                // when showMore is false, and the button only when it is true.
                when (showMore) {
                    true -> {}
                    else -> Text(
                        text = stringResource(R.string.similar_goods_recommended),
                        modifier = Modifier
                            .padding(bottom = 12.dp),
                        color = AppTheme.colors.inverseText,
                        style = AppTheme.typography.sectionTitle,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Each card gets weight(1f), so all cards share the row width equally after
                    // the 16dp gaps, and each card's height then follows from its aspect ratio.
                    // The index is unused.
                    goodsItems.forEachIndexed { _, goodsItem ->
                        val displayTracker = rememberDisplayTracker()
                        GoodsSimpleInfo(
                            modifier = Modifier
                                .trackDisplay(goodsItem, displayTracker) { goodsItem.select() }
                                .weight(1f),
                            data = goodsItem.render.data,
                            onClick = { goodsItem.onItemClick() },
                        )
                    }
                }
                when (showMore) {
                    true -> SimilarGoodsMoreButton(
                        onClick = onClickMore,
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                    )

                    else -> {}
                }
            }
        }
    }
}

/**
 * Draws one goods card with an image, a bottom gradient, an optional ad badge, and price and name
 * texts anchored at the bottom left. Callers size it only through modifier, and isGridItem
 * switches the aspect ratio, the badge drawable and the badge padding.
 */
@Composable
fun GoodsSimpleInfo(
    data: SelreNoData,
    onClick: () -> Unit,
    modifier: Modifier,
    isGridItem: Boolean = false,
) {
    // In the row the weight fixes the width and aspectRatio derives the height. In the grid
    // fillMaxHeight fixes the height, and matchHeightConstraintsFirst makes aspectRatio derive the
    // width from it instead. Clipping before the children gives the image its 4dp rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(
                ratio = if (isGridItem) 0.83206105f else 0.78571427f,
                matchHeightConstraintsFirst = isGridItem,
            )
            .clip(RoundedCornerShape(4.dp))
            .suspendClickable(true, onClick)
    ) {
        AsyncImage(
            model = data.image.url,
            modifier = Modifier.fillMaxSize(),
        )
        // Darkens the lower part so the texts stay readable
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.47f)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppTheme.palette.black.copy(alpha = 0f),
                            AppTheme.palette.black.copy(alpha = 0.6f),
                        )
                    )
                )
        )
        // The badge sits at the top left with 4dp padding in the grid and 8dp in the row, each
        // with its own drawable. When hasAdBadge is false nothing is drawn there.
        if (data.hasAdBadge) {
            val badgePadding = if (isGridItem) 4.dp else 8.dp
            Image(
                painter = painterResource(
                    if (isGridItem) R.drawable.icon_goods_card_ad_opacity else R.drawable.icon_goods_card_ad
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = badgePadding, top = badgePadding)
                    .width(16.dp)
                    .height(10.dp),
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, bottom = 8.dp)
        ) {
            Row {
                // A null discount rate removes both the text and its 4dp end padding, so the price
                // starts at the left edge.
                data.discountRate?.let { discountRate ->
                    Text(
                        text = discountRate,
                        modifier = Modifier.padding(end = 4.dp),
                        color = AppTheme.palette.discount,
                        style = AppTheme.typography.price,
                    )
                }
                // A null price or name becomes an empty string, so the Text stays in the layout
                // but shows nothing.
                Text(
                    text = data.price ?: "",
                    color = AppTheme.colors.inverseText,
                    style = AppTheme.typography.price,
                )
            }
            // The name is kept to a single line and cut with an ellipsis when it is too long for
            // the card width.
            Text(
                text = data.name ?: "",
                color = AppTheme.colors.inverseText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.goodsName,
            )
        }
    }
}

/**
 * Lays out the goods two per row above a more button. Here the button is always shown, whatever
 * showMore says.
 */
@Composable
fun SimilarGoodsGrid(
    similarGoods: GoodsState.SimilarGoods,
    onClickMore: () -> Unit,
    modifier: Modifier,
) {
    val goodsItems = similarGoods.goodsItems
    // chunked(2) is recomputed only when goodsItems changes. Five items give rows of 2, 2 and 1,
    // and an empty list gives no rows.
    val rows = remember(goodsItems) { goodsItems.chunked(2) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This column takes weight(1f), so it fills the height left after the button and the 12dp
        // gap. Each row's weight(1f) then splits that height equally: with 2 rows, each gets half
        // minus 4dp for the 8dp spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            rows.forEach { rowItems ->
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Grid cards carry no weight, so a lone card in the last row keeps the width
                    // its height implies instead of stretching across the row.
                    rowItems.forEach { goodsItem ->
                        val displayTracker = rememberDisplayTracker()
                        GoodsSimpleInfo(
                            modifier = Modifier
                                .trackDisplay(goodsItem, displayTracker) { goodsItem.select() }
                                .fillMaxHeight(),
                            data = goodsItem.render.data,
                            onClick = { goodsItem.onItemClick() },
                            isGridItem = true,
                        )
                    }
                }
            }
        }

        SimilarGoodsMoreButton(
            onClick = onClickMore,
        )
    }
}

/**
 * Draws a small outlined button on a transparent background, with border, text and chevron icon
 * all in the inverse text colour. The modifier defaults to empty so the grid can call it without
 * one.
 */
@Composable
fun SimilarGoodsMoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SecondaryButton(
        title = stringResource(R.string.similar_more),
        style = PrimaryButtonStyle.Small,
        backgroundColor = Color.Transparent,
        borderColor = AppTheme.colors.inverseText,
        textColor = AppTheme.colors.inverseText,
        onClick = onClick,
        modifier = modifier,
        iconColor = AppTheme.colors.inverseText,
        icon = painterResource(R.drawable.icon_chevron_right),
    )
}
