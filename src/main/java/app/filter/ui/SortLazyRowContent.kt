/*
 * Fills a lazy list scope with an optional sort item, followed by one category row per entry of
 * itemList, reading both states when invoke runs.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.meltatec.feature.ably.domain.dto.Sort
import app.delivery2.CategoryFilterViewModel
import app.delivery2.SortFilterViewModelDelegator

class SortLazyRowContent(
    private val sortState: State<Sort?>,
    private val sortHandler: SortFilterViewModelDelegator,
    private val sortOptions: State<Sort?>,
    private val itemList: State<List<Any>>,
    private val listHandler: CategoryFilterViewModel,
    private val listState: State<List<Any>>
) {

    fun invoke(scope: LazyListScope) {
        val sort = sortState.value
        // A null sort adds no sort item, so the list starts directly with the category rows.
        if (sort != null) {
            scope.item {
                SortItemContent(sort, sortHandler, sortOptions)
            }
        }
        val items = itemList.value
        scope.items(items) { item ->
            CategoryFilterRowItem(item, listHandler, listState)
        }
    }
}
