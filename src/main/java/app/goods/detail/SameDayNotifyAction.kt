/*
 * Handles a tap on a same-day delivery arrival button. It first logs a click with the button's
 * analytics and Ably-only params, then launches MarkDeliveryArrivedAction through the screen
 * context, with ErrorTitleHandler handling failures.
 */
package app.goods.detail

import app.coroutine.launchWithHandler
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.util.entity.logging.plus
import goodsdetail.ErrorTitleHandler
import goodsdetail.GoodsDetailViewModel
import goodsdetail.MarkDeliveryArrivedAction
import analytics.AnalyticsEvent
class SameDayNotifyAction(
    val viewModel: GoodsDetailViewModel?
) : Function1<GoodsDetail.DeliveryArrivalInfo.Button, Unit> {
    override fun invoke(button: GoodsDetail.DeliveryArrivalInfo.Button) {
        viewModel?.let { vm ->
            if (!button.isDone && button.action.type == "SAME_DAY_DELIVERY_OPEN_NOTIFICATION") {
                vm.screenContext.tracker.trackEventObjectWithDefaults(
                    name = AnalyticsEvent.CLICK_SAME_DAY_DELIVERY_OPEN_NOTIFICATION,
                    properties = vm.goodsDetailDom.collectProperties().plus(button.logging?.analytics),
                    ablyOnlyParams = button.logging?.ablyOnlyLog
                )
                val sno = button.action.eventSno
                // Without an event sno the click is still logged, but nothing is launched.
                if (sno != null) {
                    vm.screenContext.launchWithHandler(
                        block = MarkDeliveryArrivedAction(vm, sno, button, null),
                        onError = ErrorTitleHandler(vm)
                    )
                }
            }
        }
    }
}
