package app.main

import app.functions.l
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class SearchPromotionClickLambda(
    private val presenter: HomeViewModel,
) {
    suspend operator fun invoke() {
        // With no title or no deeplink, nothing is logged or navigated.
        val title = presenter.configState.flow.value
            ?: return
        val deeplink = presenter.configRepository.searchPromotionDeeplinkFlow(null).l() ?: return

        presenter.screenContext.retainedState.trackEventObject(
            screenName = AnalyticsEvent.CLICK_SEARCH_PROMOTION,
            analytics = mapOf(
                AnalyticsParam.TITLE(title),
                AnalyticsParam.DEEPLINK(deeplink),
            ),
        )
        // Navigation is emitted only after the click event is tracked.
        presenter.emit(NavigationRequest.fromDeeplink(deeplink))
    }
}
