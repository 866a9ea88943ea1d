/*
 * Handles a tap on a suggestion: logs it as an auto-complete keyword with its click index, then
 * emits one batch that opens the search intent for the suggested text along with a
 * ResultEvent(null).
 */
package search.ui

import analytics.AnalyticsParam
import analytics3.AutoCompleteType
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import search.SearchSuggestViewModel

class SuggestionClickHandler(
    private val receiver: SearchSuggestViewModel,
) : (SearchKeyword.Suggester, Int) -> Unit {
    override fun invoke(suggester: SearchKeyword.Suggester, index: Int) {
        receiver.logSearchKeywordEvent(
            suggester.suggest,
            AutoCompleteType.AUTO_COMPLETE_SEARCH_KEYWORD,
            mapOf(AnalyticsParam.CLICK_INDEX.withValue(index)),
        )
        // These extras match those of a typed search submit, so both paths reach search with the
        // same keys.
        val extras = mapOf(
            "query" to suggester.suggest,
            "delivery_type" to receiver.deliveryType,
            "SKIP_LOG_SEARCH_KEYWORD" to true,
            "result_only" to true,
        )
        receiver.emit(
            EffectBatch(
                NavigationRequest("com.meltatec.intent.action.SEARCH", extras = extras),
                ResultEvent(null),
            ),
        )
    }
}
