/*
 * Fills a lazy list with one RecentKeywordItem for each element of the state's current list,
 * passing each item its index and the click callback.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class LazyRowListContent(
    private val onItemClick: (String) -> Unit,
    private val listState: State<List<Any>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = listState.value
        with(scope) {
            // KeywordItemLambda paired with NullResultLambda gives every item a null content type.
            items(
                count = list.size,
                key = null,
                contentType = KeywordItemLambda(list, NullResultLambda),
                itemContent = { index -> RecentKeywordItem(list, index, onItemClick) }
            )
        }
    }
}
