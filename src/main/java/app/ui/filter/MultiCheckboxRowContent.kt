package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

class MultiCheckboxRowContent(
    val row: MultiCheckboxFilterRow,
    val onToggle: (MultiCheckboxItem) -> Unit,
    val onItemClick: (MultiCheckboxItem) -> Unit,
    val onMoreClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Items are keyed by queryValue, so each value must be unique within possibleItems.
        // Compose rejects duplicate keys in one list.
        lazyRow.items(
            items = row.possibleItems,
            key = { item -> item.queryValue },
        ) { item ->
            MultiCheckboxItemContent(
                item = item,
                onToggle = onToggle,
                onItemClick = onItemClick,
            )
        }

        // The more button is added only when moreCta is present, and always after every item.
        row.moreCta?.let { moreCta ->
            lazyRow.item {
                MoreCtaItemContent(moreCta = moreCta, onMoreClick = onMoreClick)
            }
        }
    }
}
