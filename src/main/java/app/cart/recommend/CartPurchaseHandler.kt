/*
 * Sends analytics for buy and checkout clicks on cart goods, and opens the buy-option dialog for a
 * goods item. logCartCheckout is synchronous and fires one buy event, one checkout summary and
 * then one event per chosen option, in that order. openBuyOption launches AddToCartRecommendLambda
 * in the caller's scope, then emits a dialog whose result goes to CartOptionResultHandler. Both
 * helpers receive the same order key built here. The repository and state fields are public, and
 * the handler passes itself to both helpers.
 */
package app.cart.recommend

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import app.repository.RankingRepository
import app.repository.RecommendSheetRepository
import app.repository.SessionRepository2
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.params.GoodsReportParams
import screen.ScreenContext
import state.CartSelectionSnapshot
import state.CartUpsellCouponsState
import state.CouponProgressAddedCarts
import user.UserSession
import kotlin.math.ceil

/** 
 * 장바구니 화면의 구매/체크아웃 관련 액션을 담당하는 컴포넌트.
 */
class CartPurchaseHandler(
    val recommendGoodsRepository: RecommendSheetRepository,
    val screenDescriptorRepository: SessionRepository2,
    val cartRepository: RankingRepository,
    val userRepository: UserSession,
    val cartSelectionSnapshotState: CartSelectionSnapshot,
    val cartUpsellCouponsState: CartUpsellCouponsState,
    val couponProgressAddedCartsState: CouponProgressAddedCarts,
    val screenContext: ScreenContext
) {

    fun logCartCheckout(
        goods: AddCartableGoods,
        logging: Logging?,
        chosenOptions: List<ChosenOption>,
        isGift: Boolean,
        issuerTypes: List<*>?,
        applicableTypes: List<*>?,
        couponSnos: List<Long>
    ) {
        // The buy event keeps only the FROM and SEARCH_KEYWORD entries of the logging analytics
        // and adds the goods, market and delivery type; the later events pass the full analytics
        // map.
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_BUY_GOODS,
            params = logging?.analytics?.filter { it.key in listOf("FROM", "SEARCH_KEYWORD") } +
                mapOf(
                    AnalyticsParam.GOODS_SNO to goods.goodsSno.toString(),
                    AnalyticsParam.MARKET_SNO to goods.marketSno.toString(),
                    AnalyticsParam.DELIVERY_TYPE to goods.deliveryType
                )
        )

        // The share of chosen options that are delayed, rounded up to a whole percent: 1 delayed
        // of 3 gives 33.33, then 34.0. An empty list divides 0f by 0 and yields NaN.
        val isDelayPercent = chosenOptions.count { it.option.isDelayed }.let { count ->
            ceil(count * 100f / chosenOptions.size)
        }
        // True when at least one option carries a delivery lead time, even if the others don't.
        val hasDeliveryLeadDays = chosenOptions.any { it.deliveryLeadDays != null }

        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_CHECKOUT,
            params = logging?.analytics.orEmpty() +
                mapOf(
                    AnalyticsParam.IS_DELAY_PERCENT to isDelayPercent,
                    AnalyticsParam.DELIVERY_DATE_INFO to hasDeliveryLeadDays,
                    AnalyticsParam.APPLIED_COUPON_ISSUER_TYPE to issuerTypes,
                    AnalyticsParam.APPLIED_COUPON_APPLICABLE_TYPE to applicableTypes,
                    AnalyticsParam.APPLIED_COUPON_COUNT to couponSnos.size
                )
        )

        // One event per chosen option; KIND is "GIFT" for gift purchases and null otherwise.
        chosenOptions.forEach { chosenOption ->
            screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_CHECKOUT_PER_GOODS,
                params = logging?.analytics.orEmpty() +
                    mapOf(
                        AnalyticsParam.IS_DELAY to chosenOption.option.isDelayed,
                        AnalyticsParam.OPTION_SNO to chosenOption.option.sno.toString(),
                        AnalyticsParam.DELIVERY_LEAD_TIME to chosenOption.deliveryLeadDays,
                        AnalyticsParam.KIND to if (isGift) "GIFT" else null
                    )
            )
        }
    }

    suspend fun openBuyOption(
        goods: AddCartableGoods,
        logging: Logging?,
        scope: CoroutineScope,
        fromButton: String,
        headlineToggle: Boolean?,
        allowsPageRecycling: Boolean,
        fromAblyPayBenefit: Boolean,
        goodsReportParams: GoodsReportParams?,
        couponSno: Long?,
        goodsOnSale: Boolean
    ) {
        // The key joins the screen context's hash code, the goods number and a _CART suffix, e.g.
        // 123_456_CART, and ties the launched lambda to the dialog result handler.
        val orderKey = "${screenContext.hashCode()}_${goods.goodsSno}_CART"
        // An explicit toggle wins; otherwise the session value is used only if it is a Boolean,
        // else null is sent.
        val selectedHeadlineToggle = headlineToggle ?: screenDescriptorRepository.loadSession() as? Boolean
        // Not awaited: this method goes on to emit the dialog while the lambda runs in the
        // caller's scope.
        scope.launch { AddToCartRecommendLambda(this@CartPurchaseHandler, orderKey, goods, scope)() }

        val callback = CartOptionResultHandler(this, goods, logging, orderKey)

        // The BUY_OPTION tag is set only when page recycling is allowed; OPTION_COMPONENT is
        // always sent as null.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.BUY_OPTION,
                tag = if (allowsPageRecycling) "BUY_OPTION" else null,
                args = mapOf(
                    "goods_sno" to goods.goodsSno,
                    "market_sno" to goods.marketSno,
                    "KEY_ALLOWS_PAGE_RECYCLING" to allowsPageRecycling,
                    "FROM_BUTTON" to fromButton,
                    "FROM_ABLYPAY_BENEFIT" to fromAblyPayBenefit,
                    "_headline_toggle_1line_is_on" to selectedHeadlineToggle,
                    "GOODS_REPORT_PARAM" to goodsReportParams,
                    "OPTION_COMPONENT" to null,
                    "coupon_sno" to couponSno,
                    "goods_is_on_sale" to goodsOnSale
                ),
                onResult = callback
            )
        )
    }

    companion object {
        val CODES = listOf<String>("B", "C")
    }
}
