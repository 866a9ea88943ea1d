/*
 * Fills a LazyColumn with one row per option, and all indices share a single SortingItemRow. The
 * contentType mapper returns null for every index, and no key is given, so rows are tracked by
 * position.
 */
package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import androidx.compose.foundation.lazy.LazyListScope

class SortingItemsContent(
    val sortingList: List<SortingItem>,
    val selectedItemText: String,
    val onClickItem: (SortingItem) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val row = SortingItemRow(sortingList, selectedItemText, onClickItem)
        lazyColumn.items(
            count = sortingList.size,
            contentType = ItemIndexMapper(sortingList, NullKeyLambda.INSTANCE),
        ) { index ->
            row(this, index)
        }
    }
}
