package search

import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class SearchPromotionClickAction(private val viewModel: SearchViewModel) {

    operator fun invoke() {
        // Nothing is tracked or opened unless a title and a non-empty deeplink are both present.
        val title = viewModel.configFlow.value ?: return
        val deeplink = viewModel.blankQueryFlow.value.takeIf { it.isNotEmpty() } ?: return
        viewModel.analytics.tracker.trackEventObject(
            eventName = AnalyticsEvent.CLICK_SEARCH_PROMOTION,
            eventProperties = mapOf(AnalyticsParam.TITLE to title, AnalyticsParam.DEEPLINK to deeplink),
        )
        // Navigation happens only after the click event is sent.
        viewModel.navigate(NavigationRequest.DeeplinkFactory.create(deeplink))
    }
}
