/*
 * Splits the tag list into rows of five and adds one lazy item per row, each drawn by
 * SearchTabContent with the full row list and its own index.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

class RecentTagsChunkedContent(
    val items: List<String>,
    val onTagClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // Twelve tags give rows of 5, 5 and 2; an empty list adds no items.
        val rows = items.chunked(5)

        scope.itemsIndexed(rows) { index, _ ->
            SearchTabContent(
                rows = rows,
                index = index,
                onTagClick = onTagClick
            )
        }
    }
}
