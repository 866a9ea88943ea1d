/*
 * Handles a tap on the search promotion by logging the click with its title and deeplink, then
 * requesting navigation to that deeplink.
 */
package search

import oj.SearchViewModel
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class SearchPromotionClickAction(private val viewModel: SearchViewModel) {

    operator fun invoke() {
        // Nothing is logged or emitted unless both a title and a non-empty deeplink are present.
        val title = viewModel.configFlow.value ?: return
        val deeplink = viewModel.blankQueryFlow.value.takeIf { it.isNotEmpty() } ?: return
        viewModel.screenContext.tracker.trackEventObject(
            event = AnalyticsEvent.CLICK_SEARCH_PROMOTION,
            params = mapOf(AnalyticsParam.TITLE to title, AnalyticsParam.DEEPLINK to deeplink),
        )
        viewModel.emit(NavigationRequest.DeeplinkFactory.create(deeplink))
    }
}
