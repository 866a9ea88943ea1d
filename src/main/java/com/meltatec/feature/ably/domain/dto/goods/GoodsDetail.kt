/*
 * Holds the data for a goods detail screen as immutable data classes nested under GoodsDetail: the
 * product itself, its tabs and chips, and optional banners, notices and delivery components.
 * Nearly all of it is plain data. The real behaviour sits in DeliveryArrivalInfo, where each card
 * picks a state by time and markDone returns an updated copy instead of changing the original.
 * Because every field is a val, the only way to change a value is to call copy and use the new
 * instance.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.ExpectedDeliveryDate
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket
import com.meltatec.feature.ably.domain.dto.GoodsRelatedHashTag
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.meltatec.util.entity.logging.Logging
import identity.Nameable

/**
 * The last six parameters have defaults (null or an empty list), so callers can leave them out.
 * The parameters before them must always be passed, though most of them accept null.
 */
data class GoodsDetail(
    val goods: Goods,
    val tabs: List<Tab>,
    val chips: List<SelreNoChip>,
    val logging: Logging?,
    val timeSaleBanner: GoodsDetailTimeSaleBanner?,
    val ablyPay: AblyPayBenefit?,
    val affiliate: GoodsDetailAffiliate?,
    val productInfoProvisionNotice: ProductInfoProvisionNotice?,
    val componentVisibility: ComponentVisibility?,
    val storeCategoryIcon: StoreCategoryIcon?,
    val deliveryMessage: DeliveryMessage? = null,
    val deliveryBanner: DeliveryBanner? = null,
    val categoryRanking: CategoryRanking? = null,
    val deliveryArrivalInfo: DeliveryArrivalInfo? = null,
    val nudgeLabels: List<NudgeLabel> = emptyList(),
    val promotionRankingBanner: PromotionRankingBanner? = null
) {
    data class DeliveryBanner(
        val deliveryMessage: DeliveryMessage?
    )

    data class ComponentVisibility(
        val reviewSummary: Boolean,
        val category: Boolean,
        val beautyComponent: BeautyComponent?
    ) {
        data class BeautyComponent(
            val banner: Boolean,
            val market: Boolean
        )
    }

    data class StoreCategoryIcon(
        val imageUrl: String,
        val imageWidth: Int?,
        val imageHeight: Int?,
        val deeplink: String,
        val logging: Logging?
    )

    /**
     * The name property overrides the one that Nameable declares.
     */
    data class Tab(
        val tabType: String,
        override val name: String,
        val url: String?
    ) : Nameable

    /**
     * The market field is required, while like, hashTags, shippingInfo and sendExpectationInfo may
     * each be null.
     */
    data class Goods(
        val sno: Long,
        val detailHtml: String?,
        val score: Score,
        val sendExpectationInfo: ExpectedDeliveryDate?,
        val shippingInfo: ShippingInfo?,
        val market: GoodsDetailMarket,
        val like: Like?,
        val hashTags: GoodsRelatedHashTag?,
        val salesMethod: String?
    ) {
        data class Score(
            val sellCount: Int,
            val likesCount: Int,
            val totalReviewCount: Int
        )

        data class ShippingInfo(
            val formattedMessage: String?,
            val descriptionFormattedMessages: List<String>?
        )
    }

    data class ProductInfoProvisionNotice(
        val country: String?
    )

    data class CategoryRanking(
        val icon: Icon,
        val text: String,
        val deeplink: String,
        val rank: Int
    ) {
        data class Icon(
            val imageUrl: String,
            val width: Int?,
            val height: Int?
        )
    }

    /**
     * Each card holds its own list of time-limited states, and label is shared by all the cards.
     */
    data class DeliveryArrivalInfo(
        val label: String,
        val cards: List<Card>
    ) {
        data class Card(
            val type: String,
            val logging: Logging?,
            val states: List<State>
        ) {
            /**
             * Returns the first state, in list order, whose deadline is missing or not yet
             * reached, and the comparison is strict. With deadlines 1000, 2000 and none: now=1500
             * gives the second state, now=2000 gives the third, and now=500 gives the first. A
             * state with no deadline hides every state after it. An empty list, or one where every
             * deadline has passed, gives null.
             */
            fun stateAt(nowMillis: Long): State? =
                states.firstOrNull { it.showUntilMillis == null || nowMillis < it.showUntilMillis }
        }

        data class State(
            val showUntilMillis: Long?,
            val badge: Badge,
            val title: String,
            val deliveryMessage: DeliveryMessage,
            val caption: String?,
            val freeDeliveryTooltipUrl: String?,
            val button: Button?
        )

        data class Badge(
            val text: String,
            val textColor: String,
            val bgColor: String,
            val borderColor: String?
        )

        data class Button(
            val text: String,
            val doneText: String,
            val isDone: Boolean,
            val action: Action,
            val logging: Logging?
        ) {
            data class Action(
                val type: String,
                val eventSno: Long?
            ) {
                companion object {
                    /**
                     * Action.type is a plain String, so callers compare it with this constant.
                     */
                    const val TYPE_SAME_DAY_DELIVERY_OPEN_NOTIFICATION = "SAME_DAY_DELIVERY_OPEN_NOTIFICATION"
                }
            }
        }

        /**
         * Matches buttons by data class equality, so every field must be equal, including isDone
         * and logging, and every equal button in every card gets marked. The original object is
         * left unchanged. Calling this twice with the same not-done button changes nothing the
         * second time, because the stored buttons now have isDone=true and no longer equal the
         * argument.
         */
        fun markDone(button: Button): DeliveryArrivalInfo = copy(
            cards = cards.map { card ->
                card.copy(states = card.states.map { state ->
                    if (state.button == button) state.copy(button = button.copy(isDone = true)) else state
                })
            }
        )
    }

    data class NudgeLabel(
        val type: Type,
        val icon: LabelImage?,
        val text: String
    ) {
        /**
         * Only these two kinds are defined, so a new label kind needs a new constant here.
         */
        enum class Type { SELL_COUNT, PROMOTION_RANKING }
    }

    data class PromotionRankingBanner(
        val image: LabelImage?,
        val text: String
    )

    /**
     * Width and height may be null, and StoreCategoryIcon and CategoryRanking.Icon keep their own
     * separate image types.
     */
    data class LabelImage(
        val imageUrl: String,
        val width: Int?,
        val height: Int?
    )
}
