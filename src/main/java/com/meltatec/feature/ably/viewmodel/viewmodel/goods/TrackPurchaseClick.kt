/*
 * Logs and handles a click on the purchase or restock-notification button for a goods item. It
 * merges the standard, detail and category analytics params with the view model's extra params. It
 * then adds market and delivery fields, wraps the result in Logging, and passes that to
 * purchaseButtonUseCase. The call also carries the screen context, a button name and the access
 * flag from the goods params.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.GoodsDetail
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.util.analytics.GoodsAnalyticsParams
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus

internal class TrackPurchaseClick(
    private val standard: GoodsStandard,
    private val detail: GoodsDetail,
    private val model: GoodsDetailViewModel,
    private val isRestockButton: Boolean
) {
    suspend operator fun invoke() {
        val clickParams = GoodsAnalyticsParams.standardParams(standard)
            .plus(GoodsAnalyticsParams.detailParams(detail))
            .plus(GoodsAnalyticsParams.categoryParams(standard))
            .plus(model.extraParams())

        // buttonName depends on isRestockButton: true gives RESTOCK_NOTIFICATION_BUTTON and false
        // gives PURCHASE_BUTTON. Market type, category depth and delivery lead time are read
        // through safe calls, so they may be null here.
        model.purchaseButtonUseCase.execute(
            goods = standard,
            logging = Logging(
                clickParams.plus(
                    mapOf(
                        AnalyticsParam.MARKET_SNO.toParam(standard.market.sno.toString()),
                        AnalyticsParam.MARKET_NAME.toParam(standard.market.name),
                        AnalyticsParam.MARKET_TYPE.toParam(standard.market.marketType?.name),
                        AnalyticsParam.CATEGORY_DEPTH.toParam(standard.category?.depth),
                        AnalyticsParam.DELIVERY_LEAD_TIME.toParam(model.deliveryLeadTime?.toString())
                    )
                ),
                null
            ),
            screenContext = model.screenContext,
            buttonName = if (isRestockButton) {
                "RESTOCK_NOTIFICATION_BUTTON"
            } else {
                "PURCHASE_BUTTON"
            },
            extra = model.goodsParams().hasAccess(),
            sendClickEvent = true
        )
    }
}
