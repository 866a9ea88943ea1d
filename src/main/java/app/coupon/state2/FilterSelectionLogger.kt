/*
 * Handles the choice of a dated filter. It first reports the click with the filter's index, label
 * and date formatted as yyyy-MM-dd. It then sets the filter as the selected headline and navigates
 * back to the position for that index before navigating forward to the index itself. The
 * navigation calls come after the state update and in that order.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import java.text.SimpleDateFormat
import java.util.Locale

class FilterSelectionLogger(
    private val viewModel: CouponViewModel,
    private val filterIndex: Int,
    private val item: CouponViewModel.Filter
) {
    suspend fun log() {
        val logging = viewModel.logging
        val dateFormatString = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(item.date)
        
        viewModel.screenContext.tracker.trackEventObject(
            event = AnalyticsEvent.CLICK_CAROUSEL_FILTER,
            params = (logging.analytics ?: emptyMap()) + mapOf(
                AnalyticsParam.LIST_INDEX.withValue(filterIndex),
                AnalyticsParam.SELECTED_ITEM.withValue(item.label),
                AnalyticsParam.TIMESALE_DATE.withValue(dateFormatString)
            ),
            ablyOnlyLog = logging.ablyOnlyLog
        )
        
        viewModel.selectedHeadline.value = item
        val position = viewModel.positionOf(filterIndex)
        viewModel.navigate(Navigation.Backward(position))
        viewModel.navigate(Navigation.Forward(filterIndex))
    }
}
