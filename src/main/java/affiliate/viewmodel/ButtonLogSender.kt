package affiliate.viewmodel

import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import goodsparams.toBasicGoodsParams
import goodsparams.toLikeCountParams
import goodsparams.toReviewCountParams
import app.params.GoodsReportParams

/**
 * restockMode switches the reported button type between restock notification and purchase.
 */
class ButtonLogSender(
    private val basic: GoodsBasic,
    private val detail: GoodsDetail,
    private val nudgeState: GoodsDetailNudgeState,
    private val standard: GoodsStandard,
    private val restockMode: Boolean,
) {
    /**
     * Opens the buy-option flow with a logging bundle merged from goods, like-count, review-count,
     * tracking, market and delivery-lead-time params; its second Logging part is always null.
     */
    suspend fun send() {
        // isAblyPayChecked is false unless the pay presenter and its UI state both exist and are
        // checked; quantity is always shown.
        nudgeState.addCartUseCase.openBuyOption(
            standard = standard,
            logging = toBasicGoodsParams(basic.goods)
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
                .plus(nudgeState.goodsDetailDom.deliveryLeadTimeParams)
                .let { Logging(it, null) },
            screenContext = nudgeState.screenContext,
            buttonType = if (restockMode) "RESTOCK_NOTIFICATION_BUTTON"
            else "PURCHASE_BUTTON",
            hasOptions = nudgeState.goodsDetailDom.targetParams.isOptionRequired,
            showQuantity = true,
            isAblyPayChecked = nudgeState.ablyPayHolder.presenter.value?.uiState?.value?.isChecked == true,
            goodsReportParams = nudgeState.goodsDetailDom.basicFlow.value?.let {
                // Built from the dom's current basic value rather than basic, and null while that
                // flow holds no value; a goods with no cover image reports an empty string.
                GoodsReportParams(
                    coverImage = it.goods.coverImages.firstOrNull() ?: "",
                    marketName = it.goods.market.name,
                    goodsName = it.goods.name,
                    discountRate = it.goods.priceInfo.discountRate,
                    thumbnailPrice = it.goods.priceInfo.thumbnailPrice,
                    goodsSno = it.goods.sno,
                )
            },
            selectedOptionSno = nudgeState.goodsDetailDom.targetParams.selectedOptionId,
            isBuyable = basic.goods.isOnSale,
        )
    }
}
