/*
 * Loads the user for a keyword, records an analytics event, then emits an empty ResultEvent.
 */
package app.main

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.ResultEvent

internal class SearchAnalyticsAction(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {

    suspend operator fun invoke() {
        viewModel.searchRepository.loadUser(keyword)
        // TEXT reads the current keywordState value and SEARCH_KEYWORD reads viewModel.keyword.
        // Neither of them is the keyword given to this action.
        viewModel.screenContext.retainedState.trackEventWithDefaults(
            AnalyticsEvent.COMPLETE_INPUT_NON_ENTRY_MARKET.name,
            params = mapOf(
                AnalyticsParam.TEXT.withValue(viewModel.keywordState.value),
                AnalyticsParam.SEARCH_KEYWORD.withValue(viewModel.keyword)
            )
        )
        viewModel.emit(ResultEvent(emptyMap()))
    }

}
