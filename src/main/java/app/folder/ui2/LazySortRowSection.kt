/*
 * Fills a lazy list: invoked on a LazyListScope, it emits an optional sort item and then one item
 * per category filter, handing content to SortItemContent and CategoryItemContent.
 */
package app.folder.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.Sort

class LazySortRowSection(
    private val sort: Sort?,
    private val items: () -> List<CategoryFilterItem>,
    private val onSortSelected: () -> Unit,
    private val enabled: Boolean,
    private val footer: () -> CategoryFilterItem,
    private val itemContent: (CategoryFilterItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        // When sort is null, no sort item is emitted and the list starts directly with the
        // categories.
        sort?.let {
            receiver.item(
                key = "sort_${it.key}",
                content = { SortItemContent(it, onSortSelected, enabled)(this) },
            )
        }

        // The items are fetched once, so the count, keys and content all index the same list.
        val list = items()
        receiver.items(
            count = list.size,
            key = { CategoryKeyMapper()(list[it]) },
        ) { index ->
            CategoryItemContent(list, footer, itemContent)(this, index)
        }
    }
}
