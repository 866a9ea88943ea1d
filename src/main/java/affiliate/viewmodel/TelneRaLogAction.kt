package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import action.ActionStyle
import app.cart.recommend.ChosenOptionsCallback
import app.navigation.DialogEvent
import analytics.AnalyticsParam
import app.analytics7.toBasicGoodsParams
import app.analytics7.toLikeCountParams
import app.analytics7.toReviewCountParams

class TelneRaLogAction(
    private val goodsBasic: GoodsBasic,
    private val goodsDetail: GoodsDetail,
    private val viewModel: GoodsDetailNudgeState,
    private val goodsStandard: GoodsStandard,
) {
    /**
     * 기프트 선물하기 팝업 오픈 이벤트 전달 로직.
     */
    suspend operator fun invoke() {
        val addCartHandler = viewModel.addCartUseCase
        val goodsDetailDom = viewModel.goodsDetailDom

        // dom 값 조회 [로깅]
        val params = toBasicGoodsParams(goodsBasic.goods) +
            toLikeCountParams(goodsDetail.goods) + toReviewCountParams(goodsDetail.goods) +
            goodsDetailDom.trackingParams + mapOf(
            AnalyticsParam.IS_AD.withValue(goodsDetailDom.targetParams.adInfo != null),
            AnalyticsParam.MARKET_SNO.withValue(goodsBasic.goods.market.sno.toString()),
            AnalyticsParam.MARKET_NAME.withValue(goodsBasic.goods.market.name),
            AnalyticsParam.MARKET_TYPE.withValue(goodsBasic.goods.market.marketType.name),
            AnalyticsParam.CATEGORY_DEPTH.withValue(goodsBasic.goods.displayCategory?.depth),
        ) + goodsDetailDom.getDeliveryLeadTimeParams()
        // The params combine goods, like and review counts, tracking params, market and category
        // fields and delivery lead time. The ad flag is true whenever the goods was opened as an ad. The
        // Logging travels with the dialog's callback.
        @Suppress("UNCHECKED_CAST")
        val logging = Logging(params as Map<String, Any>, null)
        // True only when the presenter, its state and isChecked are all present and isChecked is
        // true. Any null gives false.
        val isFromPrebenefit = viewModel.maxDiscountFactoryState.payBenefitFlow.value
            ?.uiState?.value?.isChecked == true
        // The same handler and its screen context back both this event and ChosenOptionsCallback.
        val screenContext = addCartHandler.screenContext
        // The dialog receives goods_sno and the pre-benefit flag as its arguments.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.GIFT_OPTION,
                tag = "GIFT_OPTION",
                args = mapOf(
                    "goods_sno" to goodsStandard.goodsSno,
                    "FROM_ABLYPAY_BENEFIT" to isFromPrebenefit,
                ),
                onResult = ChosenOptionsCallback(addCartHandler, goodsStandard, logging),
            )
        )
    }
}
