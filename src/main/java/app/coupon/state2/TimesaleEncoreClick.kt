/*
 * Handles a tap on a timesale encore request. A signed-out user is sent to authentication. A
 * signed-in user's click is tracked with merged screen and item logging plus the scheduled date,
 * and then the restock action is launched.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class TimesaleEncoreClick(
    private val viewModel: CouponViewModel,
    private val item: GoodsItemPresenter,
) {
    suspend operator fun invoke() {
        val params = viewModel.userSession
        val logging = viewModel.logging
        val context = viewModel.screenContext

        if (params.isLoggedIn()) {
            val goodsSno = item.goodsSno
            // The date is null when the item has no schedule entry, so the formatted date is null
            // too.
            val date = viewModel.schedules[item]?.date
            context.tracker.trackEvent(
                AnalyticsEvent.CLICK_REQUEST_TIMESALE_ENCORE,
                params = logging.analytics.orEmpty() + item.logging.analytics.orEmpty() + mapOf(
                    AnalyticsParam.TIMESALE_DATE.pairWith(date?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.KOREA
                        ).format(it)
                    }),
                ),
                ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + item.logging.ablyOnlyLog.orEmpty(),
            )
            // Launched, not awaited, so invoke returns before the restock action finishes.
            context.launch {
                RestockNotifyAction(viewModel, goodsSno, 2)()
            }
            return
        }
        viewModel.authRequester.requestAuth()
    }
}
