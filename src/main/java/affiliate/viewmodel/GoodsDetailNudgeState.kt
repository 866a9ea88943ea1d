/*
 * Derives the goods detail screen's nudge state from the goods DOM flows and three delivery
 * departure sources, each exposed as a StateFlow scoped to screenContext. The promotion ranking
 * flow feeds the combined nudge list, which merges a delivery message, a sell count and a ranking
 * banner, orders them with PriorityComparator and keeps at most three. The click handlers read the
 * current basic, detail and standard values and launch the button's action in the same scope.
 */
package affiliate.viewmodel

import app.cart.recommend.CartPurchaseHandler
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import goodsdetail.discount.GoodsDetailDiscountViewModel2
import config.ConfigHolder
import app.fastdelivery.FastDeliveryActions
import app.goods.DeliveryMessageItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

/**
 * The three delivery states are plain constructor parameters, read only while building
 * nudgeListFlow, so they are not kept as properties.
 */
class GoodsDetailNudgeState(
    val goodsDetailDom: GoodsDetailDom,
    val screenContext: ScreenContext,
    val addCartUseCase: CartPurchaseHandler,
    internal val maxDiscountFactoryState: GoodsDetailDiscountViewModel2,
    shakDeliveryInfoState: FastDeliveryActions,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    syroLixInfoState: SyroLixActions
) {
    var isEnabled: Boolean = false
    /** The nudge types (ItemSelectTarget names) already logged as shown on this screen. */
    internal val nudgeKeys = linkedSetOf<String>()

    /**
     * Starts as true until the first non-null basic goods arrives, then is true only when the
     * goods is on sale and not delivered from overseas; upstream collection stops as soon as the
     * last subscriber leaves.
     */
    val onSaleFlow = goodsDetailDom.basicFlow
        .filterNotNull()
        .map { !it.goods.isOverseasDelivery && it.goods.isOnSale }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), true)

    /**
     * Read once at construction; when the experiment manager or the experiment is absent this is
     * null, so hidesSellCountNudge stays false.
     */
    private val experimentVariant = ConfigHolder.experimentManager?.getExperiment(EXP_ID)?.value

    /**
     * A null detail yields empty thumbnail labels and no bottom banner. hidesSellCountNudge is set
     * only when the variant equals VALUE_D and a thumbnail label already has type SELL_COUNT;
     * nudgeListFlow then leaves out its own count item.
     */
    val promotionRankingFlow = goodsDetailDom.detailFlow
        .map { detail ->
            val nudgeLabels = detail?.nudgeLabels ?: emptyList()
            GoodsDetailPromotionRanking(
                thumbnailLabels = nudgeLabels,
                bottomBanner = detail?.promotionRankingBanner,
                hidesSellCountNudge = experimentVariant == VALUE_D
                        && nudgeLabels.any { it.type == GoodsDetail.NudgeLabel.Type.SELL_COUNT }
            )
        }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(0), GoodsDetailPromotionRanking())

    val timeSaleBannerFlow = goodsDetailDom.detailFlow
        .map { detail -> detail?.timeSaleBanner }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(0), null)

    /**
     * Uses the array form of combine, so each value is picked by the companion's index constants,
     * which must follow the order of the flows listed here; basic and detail may be null, while
     * the three departure casts expect non-null values.
     */
    val nudgeListFlow = combine(
        goodsDetailDom.basicFlow,
        goodsDetailDom.detailFlow,
        shakDeliveryInfoState.departureState,
        syroLixInfoState.departureStateFlow,
        thirdPlDeliveryInfoState.departureState,
        promotionRankingFlow
    ) {
        val basic = it[BASIC] as? GoodsBasic
        val goodsDetail = it[DETAIL] as? GoodsDetail

        val shakDeparture = it[SHAK] as FastDeliveryDeparture
        val todayDeparture = it[TODAY] as FastDeliveryDeparture
        val thirdPLDeparture = it[THIRD_PL] as FastDeliveryDeparture

        val promotionRankingState = it[RANKING] as GoodsDetailPromotionRanking

        val nudges = mutableListOf<DeliveryMessageItem>()
        // #1) 배송 관련
        if (basic?.goods?.isPreOrder != true) {
            val deliveryType = basic?.goods?.deliveryTypeInfo?.deliveryType
            val deliveryMessage = goodsDetail?.deliveryBanner?.deliveryMessage

            when (deliveryType) {
                DeliveryType.SHAK.value -> {
                    if (shakDeparture !is FastDeliveryDeparture.NotToday) {
                        nudges.add(DeliveryMessageItem.DeliveryMessageItemType(shakDeparture, deliveryMessage))
                    }
                }

                DeliveryType.TODAY.value -> {
                    if (todayDeparture !is FastDeliveryDeparture.NotToday) {
                        nudges.add(DeliveryMessageItem.DeliveryMessageItemType(todayDeparture, deliveryMessage))
                    }
                }

                // Unlike SHAK and TODAY, the third-party departure is added even when it is
                // NotToday.
                DeliveryType.THIRD_PL.value -> {
                    nudges.add(DeliveryMessageItem.DeliveryArrivalItem(thirdPLDeparture, deliveryMessage))
                }
            }
        }

        //#2) 판매 개수
        val sellCount = goodsDetail?.goods?.score?.sellCount ?: 0

        // Example: a SHAK goods not marked NotToday, with sellCount 120, hiding off and a ranking
        // banner, gives a delivery, a count and a text item; these are sorted by
        // PriorityComparator and take(3) keeps all three.
        val sortedDeliveryInfo = nudges.toMutableList().also { messages ->
            if (sellCount > 0 && !promotionRankingState.hidesSellCountNudge) {
                messages.add(DeliveryMessageItem.DeliveryCountItem(sellCount))
            }

            promotionRankingState.bottomBanner?.let { pr ->
                messages.add(DeliveryMessageItem.DeliveryTextItem(pr))
            }
        }.sortedWith(PriorityComparator<DeliveryMessageItem>()).take(3)

        sortedDeliveryInfo
    }.stateIn(screenContext, SharingStarted.WhileSubscribed(0), emptyList())

    /**
     * The bottom bar's purchase button, or with [restock] its restock-notification button: opens
     * the option sheet (ButtonLogSender). Does nothing until the basic and detail goods are loaded.
     */
    fun onClickOpenOption(restock: Boolean) {
        val basic = goodsDetailDom.basicFlow.value ?: return
        val detail = goodsDetailDom.detailFlow.value ?: return
        val standard = goodsDetailDom.standardFlow.value ?: return
        // The action runs in a coroutine in screenContext and receives this state; the standard
        // goods must also be loaded, or the click is ignored.
        screenContext.launch { ButtonLogSender(basic, detail, this@GoodsDetailNudgeState, standard, restock).send() }
    }

    /** The bottom bar's gift button: opens the gift option sheet (TelneRaLogAction) once the goods is loaded. */
    fun onClickGift() {
        val basic = goodsDetailDom.basicFlow.value ?: return
        val detail = goodsDetailDom.detailFlow.value ?: return
        val standard = goodsDetailDom.standardFlow.value ?: return
        // Like onClickOpenOption, returns without effect unless basic, detail and standard are all
        // present, then invokes the action in screenContext.
        screenContext.launch { TelneRaLogAction(basic, detail, this@GoodsDetailNudgeState, standard)() }
    }


    companion object {
        const val EXP_ID = "EXP2120"
        private const val VALUE_D = "D"
        /**
         * Indices into the combine array in nudgeListFlow; reordering the flows there requires
         * changing these values to match.
         */
        private const val BASIC = 0
        private const val DETAIL = 1
        private const val SHAK = 2
        private const val TODAY = 3
        private const val THIRD_PL = 4
        private const val RANKING = 5
    }

}
