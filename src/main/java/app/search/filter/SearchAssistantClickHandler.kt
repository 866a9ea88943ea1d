/*
 * Reacts to a tap on a search-assistant item by logging analytics and then searching. A Conversion
 * tap searches its original keyword and a Suggestion tap searches its query. Each branch tracks a
 * click event, then a search-keyword event, then calls submitSearch on the given SearchViewModel.
 */
package app.search.filter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics3.AutoCompleteType
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import oj.SearchViewModel

class SearchAssistantClickHandler(
    private val receiver: SearchViewModel
) : (SearchAssistant) -> Unit {
    override fun invoke(searchAssistant: SearchAssistant) {
        // Holds the referrer query state; its value is read inside each branch, at the moment the
        // events are tracked.
        val uiState = receiver.referrerQuery
        when (searchAssistant) {
            is SearchAssistant.Conversion -> {
                val original = searchAssistant.original
                val transformed = searchAssistant.transformed
                val type = AutoCompleteType.SPELL_ORIGINAL
                receiver.screenContext.tracker.trackEventObject(
                    AnalyticsEvent.CLICK_ORIGINAL_SEARCH_KEYWORD,
                    params = mapOf(
                        AnalyticsParam.SEARCH_KEYWORD.toPair(original),
                        AnalyticsParam.REFERRER_SEARCH_KEYWORD.toPair(transformed)
                    )
                )
                // Prefer the keyword of the conversion currently shown as the referrer
                val current = receiver.selectedQueryFlow.value
                // If the selected query is a Suggestion or null, referrer is null, and the
                // referrer query's current text is used instead.
                val referrer = (current as? SearchAssistant.Conversion)?.transformed
                receiver.trackSearchKeyword(
                    original,
                    type,
                    mapOf(AnalyticsParam.REFERRER_SEARCH_KEYWORD.toPair(referrer ?: uiState.value.query))
                )
                receiver.submitSearch(original, type)
            }
            is SearchAssistant.Suggestion -> {
                val query = searchAssistant.query
                val type = AutoCompleteType.SPELL_SUGGESTION
                receiver.screenContext.tracker.trackEventObject(
                    AnalyticsEvent.CLICK_SUGGESTED_SEARCH_KEYWORD,
                    params = mapOf(
                        AnalyticsParam.SEARCH_KEYWORD.toPair(query),
                        AnalyticsParam.REFERRER_SEARCH_KEYWORD.toPair(uiState.value.query)
                    )
                )
                // No extra parameters are passed here, unlike the referrer keyword passed in the
                // Conversion branch.
                receiver.trackSearchKeyword(query, type, null)
                receiver.submitSearch(query, type)
            }
        }
    }
}
