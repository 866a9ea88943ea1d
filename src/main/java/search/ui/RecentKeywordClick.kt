/*
 * Handles a tap on a recent keyword: it logs a RECENT autocomplete event, then emits one batch
 * holding a search navigation request and a null ResultEvent.
 */
package search.ui

import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import analytics3.AutoCompleteType
import search.SearchSuggestViewModel

internal class RecentKeywordClick(
    private val receiver: SearchSuggestViewModel,
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        receiver.logSearchKeywordEvent(keyword = keyword, type = AutoCompleteType.RECENT, baseAnalyticsInfo = null)
        // The keyword is logged just above, which is why the request carries
        // SKIP_LOG_SEARCH_KEYWORD as true.
        receiver.emit(
            EffectBatch(
                NavigationRequest(
                    action = "com.meltatec.intent.action.SEARCH",
                    extras = mapOf(
                        "query" to keyword,
                        "delivery_type" to receiver.deliveryType,
                        "SKIP_LOG_SEARCH_KEYWORD" to true,
                        "result_only" to true,
                    )
                ),
                ResultEvent(null)
            )
        )
    }
}
