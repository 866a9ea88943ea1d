/*
 * Handles a click on the expected-delivery-date tooltip. Every path logs the same CLICK_TOOLTIP
 * event with the tooltip type plus the detail's tracking params. The guide dialog is shown only
 * when basic info is loaded, the goods is a pre-order and a guide image is stored in preferences.
 * The event is logged after the dialog is sent.
 */
package goodsdetail

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.ToolTip
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.flow.first

internal class PreOrderGuideAction(
    private val viewModel: GoodsDetailViewModel
) {
    suspend operator fun invoke() {
        val basic = viewModel.goodsDetailDom.basicFlow.value
        // Missing basic info logs and stops before reading preferences.
        if (basic == null) {
            viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_TOOLTIP,
                params = mapOf(
                    AnalyticsParam.TYPE to ToolTip.EXPECTED_DELIVERY_DATE_INFO.value
                ) + viewModel.goodsDetailDom.trackingParams
            )
            return
        }

        if (!basic.goods.isPreOrder) {
            viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_TOOLTIP,
                params = mapOf(
                    AnalyticsParam.TYPE to ToolTip.EXPECTED_DELIVERY_DATE_INFO.value
                ) + viewModel.goodsDetailDom.trackingParams
            )
            return
        }

        // first() suspends until the preference flow emits once, then takes that value. A null
        // value skips the dialog but still logs.
        val preOrderGuideImage = viewModel.preferenceProvider.getString(
            "PRE_ORDER_GUIDE_IMAGE"
        ).first()

        if (preOrderGuideImage != null) {
            viewModel.sendEvent(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.SIMPLE,
                    args = mapOf("image" to preOrderGuideImage)
                )
            )
        }

        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_TOOLTIP,
            params = mapOf(
                AnalyticsParam.TYPE to ToolTip.EXPECTED_DELIVERY_DATE_INFO.value
            ) + viewModel.goodsDetailDom.trackingParams
        )
    }
}
