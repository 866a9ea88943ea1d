/*
 * Fills a lazy list with one BeautyKeywordItem for each element of the provided list, passing each
 * item its index and the click callback.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword

class KeywordLazyRowContent(
    private val listProvider: () -> List<Any>,
    private val onItemContent: (Int, SearchBeautyKeyword) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The provider is called once for each invoke, so every item in this pass reads the same
        // list.
        val list = listProvider()
        with(scope) {
            items(
                count = list.size,
                key = null,
                contentType = KeywordKeyLambda(list),
                itemContent = { index -> BeautyKeywordItem(list, index, onItemContent) }
            )
        }
    }
}
