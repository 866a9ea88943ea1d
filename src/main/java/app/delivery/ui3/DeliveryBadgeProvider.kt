/*
 * Computes the nudge banner text and selection target for the delivery message page the pager is
 * currently showing. Each call reads the item list, the current page and the enabled flag fresh
 * through its constructor arguments, so the result reflects their values at call time. The subtype
 * of the current item decides both the target and how the text is built. Delivery items prefer
 * their own delivery message and fall back to HTML built from departure data.
 */
package app.delivery.ui3

import app.goods.DeliveryMessageItem
import app.goods.DeliveryMessageItem.DeliveryMessageItemType
import app.goods.DeliveryMessageItem.DeliveryArrivalItem
import app.goods.DeliveryMessageItem.DeliveryCountItem
import app.goods.DeliveryMessageItem.DeliveryTextItem
import app.text.parseHtml
import app.insets.HtmlSpanConverter
import androidx.compose.foundation.pager.PagerState
import affiliate.viewmodel.ItemSelectTarget
import syrolix.SyroLixViewModel
import java.util.Date

class DeliveryBadgeProvider(
    private val listProvider: () -> List<DeliveryMessageItem>,
    private val indexSource: PagerState,
    private val enabledProvider: () -> Boolean,
    private val settingsStore: SyroLixViewModel,
) : () -> NudgeBannerExposure? {

    override operator fun invoke(): NudgeBannerExposure? {
        val items = listProvider()
        val page = indexSource.currentPage

        // Returning null here for an empty list also keeps the modulo below from dividing by zero.
        if (!enabledProvider() || items.isEmpty()) return null

        // The page index wraps around the list. For example, page 5 with 3 items selects item 2.
        val currentItem = items[page % items.size]
        val selectedItemTarget = when (currentItem) {
            is DeliveryMessageItemType, is DeliveryArrivalItem -> ItemSelectTarget.DELIVERY
            is DeliveryCountItem -> ItemSelectTarget.SELL_COUNT
            is DeliveryTextItem -> ItemSelectTarget.PROMOTION_RANKING
        }

        // The rural flag feeds only the arrival fallback. The single timestamp is shared by every
        // branch that formats time.
        val isBannerArea = settingsStore.ruralState.value
        val nowMillis = System.currentTimeMillis()
        val messageText = when (currentItem) {
            is DeliveryMessageItemType -> {
                currentItem.deliveryMessage?.let { message ->
                    formatDeliveryMessage(message, nowMillis)
                } ?: HtmlSpanConverter.toAnnotatedString(
                    parseHtml(buildDepartureText(currentItem.departure))
                ).text
            }
            is DeliveryArrivalItem -> {
                currentItem.deliveryMessage?.let { message ->
                    formatDeliveryMessage(message, nowMillis)
                } ?: HtmlSpanConverter.toAnnotatedString(
                    parseHtml(
                        buildDepartureMessage(currentItem.departure, isBannerArea, Date(nowMillis))
                    )
                ).text
            }
            is DeliveryCountItem -> String.format(
                "%,d명이 이 상품을 구매하는 중이에요",
                currentItem.buyerCount
            )
            is DeliveryTextItem -> HtmlSpanConverter.toAnnotatedString(
                parseHtml(currentItem.ranking.text)
            ).text
        }

        return NudgeBannerExposure(
            type = selectedItemTarget,
            text = messageText
        )
    }
}
