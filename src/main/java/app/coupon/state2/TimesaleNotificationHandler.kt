/*
 * Handles a request for a timesale notification on one goods item. A logged-in user gets a click
 * event logged, then RestockNotifyAction runs with the goods number and 1 in the screen context's
 * scope. Anyone else is only asked to authenticate.
 */
package app.coupon.state2

import analytics.AnalyticsParam
import analytics.AnalyticsEvent as ClickEventName
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import commerce.goods.GoodsItemPresenter

class TimesaleNotificationHandler(
    private val viewModel: CouponViewModel,
    private val goods: GoodsItemPresenter,
) {
    suspend fun handle() {
        with(viewModel) {
            if (userSession.isLoggedIn()) {
                val goodsSno = goods.goodsSno
                // Goods with no schedule entry give a null date, which is passed to toParam as
                // null.
                val timesaleDate = schedules[goods]?.date
                // Map plus keeps the right-hand value when keys repeat, so goods analytics
                // override the view model's, and the date parameter overrides both.
                screenContext.retainedState.trackEventObjectWithDefaults(
                    event = ClickEventName.CLICK_REQUEST_TIMESALE_NOTIFICATION,
                    params = logging.analytics.orEmpty() + goods.logging.analytics.orEmpty() + mapOf(
                        AnalyticsParam.TIMESALE_DATE.toParam(timesaleDate?.let {
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.KOREA
                            ).format(it)
                        })
                    ),
                    ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + goods.logging.ablyOnlyLog.orEmpty(),
                )
                screenContext.launch {
                    RestockNotifyAction(this@with, goodsSno, 1).invoke()
                }
            } else {
                authRequester.requestAuth()
            }
        }
    }
}
