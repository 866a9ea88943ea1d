/*
 * Renders a horizontally scrolling carousel of goods cards, optionally stacked several rows high
 * per column, and can end it with a "more" button. GoodsCardCarousel reads the list during
 * composition and splits it into columns of rowCount items. It hands each item to
 * CarouselGoodsCardItem, which sets the card width from its size class and wraps it in the
 * feedback overlay host. The row's minimum height only ever rises to the tallest size seen, and it
 * resets when the list changes. MoreButtonItem pushes its button down in proportion to rowCount
 * and the first item's card size.
 */
@file:JvmName("GoodsCarouselKt")

package app.flipcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplayDefaults
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.goods.card.GoodsCardLayoutMode
import app.goods.card.ListStateHolder
import app.goods.more.moreButton
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize
import commerce.goods.GoodsItemPresenter

@Composable
internal fun CarouselGoodsCardItem(
    goods: GoodsItemPresenter,
    isSelected: Boolean,
    onItemClick: (@Composable BoxScope.(GoodsItemPresenter) -> Unit)?,
    actionButtons: (@Composable ColumnScope.(GoodsItemPresenter) -> Unit)?,
    feedbackState: ListStateHolder?,
    modifier: Modifier = Modifier
) {
    // The caller's slot lambdas take a presenter; binding this card's goods here turns them into
    // receiver-only slots, and a null lambda stays null so the host gets no slot.
    val topContent: (@Composable BoxScope.() -> Unit)? = if (onItemClick != null) {
        { onItemClick(goods) }
    } else {
        null
    }
    val bottomContent: (@Composable ColumnScope.() -> Unit)? = if (actionButtons != null) {
        { actionButtons(goods) }
    } else {
        null
    }
    // Card width depends on the configured goods card size
    val widthModifier = when (goods.render.size) {
        GoodsCardSize.LARGE -> Modifier.width(169.dp)
        GoodsCardSize.MEDIUM -> Modifier.width(128.dp)
        GoodsCardSize.SMALL -> Modifier.width(110.dp)
    }
    val visibilityTracker = rememberRetainedHolder()
    // Display tracking is keyed on this presenter, and its onDisplay callback calls
    // goods.select().
    val modifierVisual = widthModifier.trackDisplayDefaults(
        key = goods,
        state = visibilityTracker,
        onDisplay = {
            goods.select()
        }
    )
    // The List layout keeps the feedback overlay and the caller's top and bottom slots.
    GoodsCardFeedbackOverlayHost(
        presenter = goods,
        modifier = modifierVisual,
        layoutMode = GoodsCardLayoutMode.List,
        isSelected = isSelected,
        affiliateClick = feedbackState,
        overlayContent = topContent,
        footerContent = bottomContent
    )
}

@Composable
internal fun GoodsCardCarousel(
    getGoodsItems: () -> List<GoodsItemPresenter>,
    rowCount: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp),
    state: LazyListState = rememberLazyListState(),
    overflow: Boolean = false,
    onClick: (() -> Unit)? = null,
    onItemClick: ((GoodsItemPresenter) -> Boolean)? = null,
    onRetry: (@Composable BoxScope.(GoodsItemPresenter) -> Unit)? = null,
    onSecondaryClick: (@Composable ColumnScope.(GoodsItemPresenter) -> Unit)? = null
) {
    // getGoodsItems runs on every recomposition, while columns are rebuilt only when the list
    // (compared by equality) or rowCount changes.
    val goods = getGoodsItems()
    val columns = remember(goods, rowCount) {
        // For example, five items with rowCount 2 give [a,b], [c,d], [e], so the last column may
        // be short; rowCount must be positive or chunked throws IllegalArgumentException.
        goods.chunked(rowCount)
    }
    val feedbackStates = remember(rowCount) {
        // Holds one ListStateHolder per row position, shared by every card at that index in all
        // columns, and recreates them when rowCount changes.
        List(rowCount) { ListStateHolder() }
    }

    LazyRow(
        modifier = modifier.composed {
            val density = LocalDensity.current
            // Tallest height reported so far, used as the row's minimum height
            val maxHeight = remember(goods) { mutableIntStateOf(0) }
            // The stored height is in pixels and is converted to dp with the current density; for
            // example, measurements of 300 then 280 px keep the minimum at 300 px until goods
            // changes and the value drops back to 0.
            defaultMinSize(minHeight = with(density) { maxHeight.intValue.toDp() })
                .onSizeChanged { size ->
                    if (size.height > maxHeight.intValue) {
                        maxHeight.intValue = size.height
                    }
                }
        },
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // On the single-row path, items come straight from goods and every card shares the first
        // feedback holder.
        if (rowCount == 1) {
            items(goods) { item ->
                CarouselGoodsCardItem(
                    goods = item,
                    isSelected = onItemClick?.invoke(item) ?: false,
                    onItemClick = onRetry,
                    actionButtons = onSecondaryClick,
                    feedbackState = feedbackStates.firstOrNull(),
                    modifier = Modifier
                )
            }
        } else {
            items(columns) { column ->
                Column {
                    // index is the card's row within its column and picks that row's holder;
                    // getOrNull gives null if there are fewer holders than rows.
                    column.forEachIndexed { index, item ->
                        CarouselGoodsCardItem(
                            goods = item,
                            isSelected = onItemClick?.invoke(item) ?: false,
                            onItemClick = onRetry,
                            actionButtons = onSecondaryClick,
                            feedbackState = feedbackStates.getOrNull(index)
                        )
                    }
                }
            }
        }
        // When overflow is set, the more button is added as the last item after all cards.
        if (overflow) {
            item {
                MoreButtonItem({ goods }, rowCount, onClick)
            }
        }
    }
}

@Composable
internal fun MoreButtonItem(
    getContent: () -> List<GoodsItemPresenter>,
    rowCount: Int,
    onClick: (() -> Unit)?
) {
    val goodsCardSize by remember {
        // first() needs a non-empty list and throws NoSuchElementException otherwise.
        derivedStateOf { getContent().first().render.size }
    }
    // Vertical offset per row so the button sits centred on the cards
    val rowOffset = when (goodsCardSize) {
        GoodsCardSize.LARGE -> 84.dp
        GoodsCardSize.MEDIUM -> 52.dp
        GoodsCardSize.SMALL -> 26.dp
    }
    // The top padding is the per-row offset times the row count; for example, MEDIUM with two rows
    // gives 104dp.
    Box(modifier = Modifier.padding(top = rowOffset * rowCount)) {
        // The button takes a 104dp box with 16dp of inner padding.
        moreButton(
            modifier = Modifier.size(104.dp).padding(16.dp),
            onMoreButtonClick = onClick
        )
    }
}
