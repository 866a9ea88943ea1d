package app.goods

import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture

/**
 * One nudge of the goods detail's rolling nudge banner. Lists are sorted by priority (lowest
 * first): delivery nudges, then the buyer count, then the promotion ranking.
 */
sealed interface DeliveryMessageItem {
    val priority: Int

    /** A same-day or dawn delivery nudge; a server message wins over the departure text. */
    data class DeliveryMessageItemType(
        val departure: FastDeliveryDeparture,
        val deliveryMessage: DeliveryMessage?,
    ) : DeliveryMessageItem {
        override val priority: Int get() = 0
    }

    /** A third-party logistics arrival nudge. */
    data class DeliveryArrivalItem(
        val departure: FastDeliveryDeparture,
        val deliveryMessage: DeliveryMessage?,
    ) : DeliveryMessageItem {
        override val priority: Int get() = 0
    }

    /** How many people are buying the goods now. */
    data class DeliveryCountItem(val buyerCount: Int) : DeliveryMessageItem {
        override val priority: Int get() = 1
    }

    /** The promotion ranking banner's text. */
    data class DeliveryTextItem(val ranking: GoodsDetail.PromotionRankingBanner) : DeliveryMessageItem {
        override val priority: Int get() = 2
    }
}
