/*
 * Submits a search from the view model and returns whether navigation was emitted. A typed query
 * is logged and sent as a search intent; otherwise a non-empty banner subtitle is opened as a
 * deeplink; otherwise a toast is emitted and false returned.
 */
package search.ui

import analytics3.AutoCompleteType
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import search.SearchSuggestViewModel

class SearchSubmitter(
    private val receiver: SearchSuggestViewModel,
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        var v: Boolean
        var text = receiver.searchQuery.value
        val bannerSubtitle = receiver.bannerSubtitle
        // Any non-empty text, even only spaces, wins over the banner subtitle.
        if (text.length > 0) {
            receiver.logSearchKeywordEvent(text, AutoCompleteType.DIRECT, null)
            val extras = mapOf(
                "query" to text,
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
            v = true
        } else if (bannerSubtitle.value.length <= 0) {
            // Neither a typed query nor a fallback keyword: warn instead of searching
            receiver.emit(
                UiEvent.ToastEffect(R.string.shak_delivery_empty_keyword),
            )
            v = false
        } else {
            // The subtitle value serves as deeplink input, and no keyword event is logged on this
            // path.
            receiver.emit(
                EffectBatch(
                    NavigationRequest.DeeplinkFactory.create(bannerSubtitle.value),
                    ResultEvent(null),
                ),
            )
            v = true
        }
        return v
    }
}
