/*
 * Renders one pager page from a list of delivery message items. Each page maps onto an item by
 * wrapping around the list. A non-null delivery message from a message or arrival item is drawn as
 * a centered single line. Otherwise the item's type picks a layout: today nudging, third-party
 * nudging wired to the shared handler, a buyer count line, or promotion ranking text.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.goods.DeliveryMessageItem
import app.nudging.NudgingHandler
import app.ui.badge.buildDeliveryMessageText
import app.ui2.AppTheme
import app.ui2.AppTypography

internal class NudgingPagerContent(
    val items: List<DeliveryMessageItem>,
    val handler: NudgingHandler,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The modulo wraps page numbers so the pager can show more pages than there are items. For
        // example, with 3 items, page 7 shows item 1. items must be non-empty, since its size is
        // the divisor.
        val item = items[page % items.size]
        // Only message and arrival items can yield text, and their deliveryMessage may still be
        // null. Count and text items always map to null.
        val message = when (item) {
            is DeliveryMessageItem.DeliveryMessageItemType -> item.deliveryMessage
            is DeliveryMessageItem.DeliveryArrivalItem -> item.deliveryMessage
            is DeliveryMessageItem.DeliveryCountItem, is DeliveryMessageItem.DeliveryTextItem -> null
        }
        val modifier = Modifier.fillMaxWidth()
        val tealBlue = AppTheme.semanticColor.textColor
        // A present message takes priority over every type-specific layout below.
        if (message != null) {
            Text(
                text = buildDeliveryMessageText(message),
                modifier = modifier.wrapContentHeight(),
                color = tealBlue,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.nudgingStyle
            )
        } else if (item is DeliveryMessageItem.DeliveryMessageItemType) {
            // Reached only when a message item has a null deliveryMessage.
            TodayNudging(
                modifier = modifier,
                onGoToTodayText = { item.onClick() }
            )
        } else if (item is DeliveryMessageItem.DeliveryArrivalItem) {
            ThirdPlNudging(
                onThirdPlClick = { item.onClick() },
                handler = handler,
                modifier = modifier
            )
        } else if (item is DeliveryMessageItem.DeliveryCountItem) {
            // %,d adds grouping separators for the default locale, so 12345 becomes 12,345.
            val text: String = String.format("%,d명이 이 상품을 구매하는 중이에요", item.buyerCount)
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = tealBlue,
                    style = AppTypography.nudgingStyle
                )
            }
        } else {
            // The exhaustive when above covers four types, and the three other branches handle
            // three of them. Only a DeliveryTextItem reaches here, so the cast holds.
            PromotionRankingNudging(
                text = (item as DeliveryMessageItem.DeliveryTextItem).ranking.text,
                modifier = modifier
            )
        }
    }
}
