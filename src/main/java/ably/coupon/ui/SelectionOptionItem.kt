/*
 * Renders one option row in a lazy list, labeled with items[index]. A click reports the option
 * index and item index to optionSheet.
 */
package ably.coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.select.Selection
import app.selectableoption.SelectableOptionLayout

@Composable
fun LazyItemScope.SelectionOptionItem(
    items: List<String>,
    selection: Selection,
    optionSheet: PreferenceSheet,
    optionIndex: Int,
    index: Int,
) {
    // Throws if index is outside items.
    val item = items[index]
    // Only the row whose index equals the last index of selection.options is marked selected. With
    // three options, only index 2 is selected.
    val isLast = index == selection.options.lastIndex
    // Keyed on all three inputs, so the same click lambda is reused until one of them changes.
    val handleSelect = remember(optionSheet, optionIndex, index) {
        { optionSheet.changeSelectedItem(optionIndex = optionIndex, itemIndex = index) }
    }

    SelectableOptionLayout(
        modifier = Modifier,
        option = item,
        onClick = handleSelect,
        selected = isLast
    )
}
