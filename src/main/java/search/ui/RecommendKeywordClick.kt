/*
 * Handles a tap on a recommended keyword: it logs a RECOMMEND event, then follows the item's deep
 * link, or opens a search for the keyword when there is none. Either way a single EffectBatch
 * pairs the navigation request with a null ResultEvent.
 */
package search.ui

import android.net.Uri
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import analytics3.AnalyticsContext
import analytics3.AutoCompleteType
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import search.SearchSuggestViewModel

internal class RecommendKeywordClick(
    private val receiver: SearchSuggestViewModel,
) : (SearchKeyword.Recommend) -> Unit {
    override fun invoke(item: SearchKeyword.Recommend) {
        receiver.logSearchKeywordEvent(keyword = item.keyword, type = AutoCompleteType.RECOMMEND, baseAnalyticsInfo = null)
        // Read into a local so the null check smart-casts it to a non-null String.
        val deeplink = item.deepLink
        if (deeplink != null) {
            // The link is parsed, given a from parameter when needed, rebuilt as a string and
            // handed to DeeplinkFactory.
            receiver.emit(
                EffectBatch(
                    NavigationRequest.DeeplinkFactory.create(
                        uri = deeplink.let { url ->
                            Uri.parse(url).buildUpon().also { builder ->
                                // Add the referring screen as "from" unless the link already mentions it.
                                if (!url.contains("from")) builder.appendQueryParameter(
                                    "from",
                                    AnalyticsContext.current?.screenName
                                )
                            }.build().toString()
                        },
                    ),
                    ResultEvent(null)
                )
            )
        } else {
            // No deep link: this is the same search request a recent-keyword tap sends, with
            // SKIP_LOG_SEARCH_KEYWORD true since the event was logged above.
            receiver.emit(
                EffectBatch(
                    NavigationRequest(
                        action = "com.meltatec.intent.action.SEARCH",
                        extras = mapOf<String, Any>(
                            "query" to item.keyword,
                            "delivery_type" to receiver.deliveryType,
                            "SKIP_LOG_SEARCH_KEYWORD" to true,
                            "result_only" to true,
                        ),
                    ),
                    ResultEvent(null)
                )
            )
        }
    }
}
