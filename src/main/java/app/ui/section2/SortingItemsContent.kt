package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import ui.k0_2

/**
 * Builds one lazy-list entry per sorting option. Every row gets the same selected label and click
 * callback, and the count passed is sortingList.size.
 */
class SortingItemsContent(
    val sortingList: List<SortingItem>,
    val selectedItemText: String,
    val onClickItem: (SortingItem) -> Unit,
) : Function1<k0_2, Unit> {
    override fun invoke(lazyColumn: k0_2) {
        var sortingList = this.sortingList
        var selectedItemText = this.selectedItemText
        var onClickItem = this.onClickItem
        lazyColumn.h(
            sortingList.size,
            null,
            ItemIndexMapper(sortingList, NullKeyLambda.INSTANCE),
            w2.b_2(-632812321, SortingItemRow(sortingList, selectedItemText, onClickItem), true),
        )
    }
}
