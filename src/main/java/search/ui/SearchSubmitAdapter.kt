/*
 * Adapts saveKeyword into a plain keyword callback, each call launching a new coroutine in
 * screenContext.
 */
package search.ui

import kotlinx.coroutines.launch
import search.PopularSearchViewModel

internal class SearchSubmitAdapter(
    private val receiver: PopularSearchViewModel,
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        receiver.screenContext.launch { receiver.saveKeyword(keyword) }
    }
}
