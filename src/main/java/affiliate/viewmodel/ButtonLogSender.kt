/*
 * Sends the buy-option request for a goods detail screen. One suspend call hands the standard
 * goods entity to the nudge state's add-to-cart use case, together with an analytics payload. The
 * payload chains the basic goods params, the detail's like and review counts, the DOM's tracking
 * and delivery-lead-time params, and a market and category map, then wraps the result in Logging.
 * The restock flag is used only to pick the reported button label. The other arguments come from
 * the nudge state's flow values as they are when the call runs.
 */
package affiliate.viewmodel

import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import app.analytics7.toBasicGoodsParams
import app.analytics7.toLikeCountParams
import app.analytics7.toReviewCountParams
import app.params.GoodsReportParams

/**
 * Holds one goods snapshot and the restock flag. Nothing here is changed, so each send reads the
 * nudge state's current flow values again.
 */
class ButtonLogSender(
    private val basic: GoodsBasic,
    private val detail: GoodsDetail,
    private val nudgeState: GoodsDetailNudgeState,
    private val standard: GoodsStandard,
    private val restockMode: Boolean,
) {
    /**
     * The unchecked cast only changes the compile-time type, because generics are erased. Entries
     * are not checked or removed at runtime, so a null value stays in the map. For example,
     * CATEGORY_DEPTH is null for a goods with no display category.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun send() {
        // fromAblyPayBenefit is false unless the pay presenter and its UI state both exist and are
        // checked.
        nudgeState.addCartUseCase.openBuyOption(
            goods = standard,
            logging = (toBasicGoodsParams(basic.goods)
                .plus(toLikeCountParams(detail.goods))
                .plus(toReviewCountParams(detail.goods))
                .plus(nudgeState.goodsDetailDom.trackingParams)
                .plus(
                    mapOf(
                        AnalyticsParam.MARKET_SNO to basic.goods.market.sno.toString(),
                        AnalyticsParam.MARKET_NAME to basic.goods.market.name,
                        AnalyticsParam.MARKET_TYPE to basic.goods.market.marketType.name,
                        AnalyticsParam.CATEGORY_DEPTH to basic.goods.displayCategory?.depth,
                    )
                )
                .plus(nudgeState.goodsDetailDom.getDeliveryLeadTimeParams()) as Map<String, Any>)
                .let { Logging(it, null) },
            scope = nudgeState.screenContext,
            fromButton = if (restockMode) "RESTOCK_NOTIFICATION_BUTTON"
            else "PURCHASE_BUTTON",
            headlineToggle = nudgeState.goodsDetailDom.targetParams.headlineToggle1LineIsOn,
            // The screen keeps one option sheet under the "BUY_OPTION" tag (GoodsDetailActivity
            // removes it when it is recreated).
            allowsPageRecycling = true,
            fromAblyPayBenefit = nudgeState.maxDiscountFactoryState.payBenefitFlow.value?.uiState?.value?.isChecked == true,
            goodsReportParams = nudgeState.goodsDetailDom.basicFlow.value?.let {
                // Report params are built only when the DOM's basic flow holds a value; otherwise
                // null is passed. They read that flow's goods, not the basic given to the
                // constructor. A goods with no cover images reports an empty image string.
                GoodsReportParams(
                    image = it.goods.coverImages.firstOrNull() ?: "",
                    market = it.goods.market.name,
                    name = it.goods.name,
                    discountRate = it.goods.priceInfo.discountRate,
                    price = it.goods.priceInfo.thumbnailPrice,
                    goodsSno = it.goods.sno,
                )
            },
            couponSno = nudgeState.goodsDetailDom.targetParams.couponSno,
            goodsOnSale = basic.goods.isOnSale,
        )
    }
}
