/*
 * Handles a search promotion click by logging the title and deeplink, then navigating to that
 * deeplink. It stops without logging or navigating when either value is null.
 */
package app.main

import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.first

class SearchPromotionClickLambda(
    private val presenter: HomeViewModel,
) {
    suspend operator fun invoke() {
        val title = presenter.configState.value
            ?: return
        // first() suspends until the section flow emits once. A null emission ends the click here.
        val deeplink = presenter.configRepository.observeSection(null).first() ?: return

        presenter.screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_SEARCH_PROMOTION,
            params = mapOf(
                AnalyticsParam.TITLE.withValue(title),
                AnalyticsParam.DEEPLINK.withValue(deeplink),
            ),
        )
        // Navigation is emitted only after the click event has been tracked.
        presenter.emit(NavigationRequest.fromDeeplink(deeplink))
    }
}
