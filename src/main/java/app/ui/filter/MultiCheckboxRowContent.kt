/*
 * Fills a LazyRow with one keyed cell for each possible item of a filter row, then an optional
 * trailing more button. Because the class is a (LazyListScope) -> Unit, an instance can be passed
 * directly as a lazy list's content.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

class MultiCheckboxRowContent(
    val row: MultiCheckboxFilterRow,
    val onToggle: (MultiCheckboxItem) -> Unit,
    val isOn: (MultiCheckboxItem) -> Boolean,
    val onMoreClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val itemContent = MultiCheckboxItemContent(row.possibleItems, isOn, onToggle)
        // queryValue serves as the key, so it must be unique within the row, since Compose rejects
        // duplicate keys in one lazy list.
        lazyRow.items(
            count = row.possibleItems.size,
            key = { index -> row.possibleItems[index].queryValue },
        ) { index ->
            with(itemContent) { invoke(index) }
        }

        row.moreCta?.let { moreCta ->
            lazyRow.item {
                with(MoreCtaItemContent(moreCta, onMoreClick)) { invoke() }
            }
        }
    }
}
