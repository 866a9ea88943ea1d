/*
 * Fills the lazy column from the current item list: one slot per item, each slot's content type
 * taken from that item's key, and each row drawn by FilterItemContent from the same list snapshot.
 */
package compose.content2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.constants4.FilterKey
import app.constants4.ScreenFilterViewModel
import viewitem.ViewItem

class FilterListContent(
    private val itemsState: State<List<ViewItem<FilterKey, *>>>,
    private val viewModel: ScreenFilterViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val items = itemsState.value

        lazyColumn.items(
            count = items.size,
            contentType = IndexedKeyMapper(ItemKeySelector(), items),
            itemContent = { index -> FilterItemContent(items, viewModel, index) }
        )
    }
}
