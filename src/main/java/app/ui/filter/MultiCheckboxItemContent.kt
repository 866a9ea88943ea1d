/*
 * Renders one checkbox chip for each lazy-list index. The checked state comes from isOnSelector
 * rather than from the item, so the caller decides what is shown as on.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

class MultiCheckboxItemContent(
    private val items: List<MultiCheckboxItem>,
    private val isOnSelector: (MultiCheckboxItem) -> Boolean,
    private val onToggle: (MultiCheckboxItem) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val isChecked = isOnSelector(item)
        // Keyed on onToggle and item, so recompositions reuse the same click object until either
        // one changes.
        val onCheckedChange = remember(onToggle, item) {
            MultiCheckboxItemClick(onToggle, item)
        }

        CheckboxItemChip(
            item = item,
            checked = isChecked,
            onClick = onCheckedChange,
            modifier = Modifier,
        )
    }
}
