/*
 * Draws one category chip in a lazy list from its index. The chip is highlighted when its sno
 * matches the current selection, and a tap reports the item through onSelect.
 */
package app.folder.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.garlatec.android.R

class CategoryItemContent(
    private val items: List<CategoryFilterItem>,
    private val getSelected: () -> CategoryFilterItem,
    private val onSelect: (CategoryFilterItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index out of range throws from the list lookup.
        val item = items[index]
        // A null name falls back to the localized "all" string resource.
        val name = item.name ?: stringResource(R.string.all)
        // getSelected is called on every composition, so the highlight follows the latest
        // selection. Items match by sno alone.
        val selected = getSelected().sno == item.sno
        val padding = PaddingValues(12.dp, 9.dp)
        // Keyed on onSelect and item, so the same click object is reused across recompositions
        // until either one changes.
        val clickRef = remember(onSelect, item) { CategorySelectLambda(onSelect, item) }
        BorderedButton(
            text = name,
            selected = selected,
            modifier = Modifier.clickableThrottle(onClick = clickRef),
            padding = padding,
            trailingIcon = null
        )
    }
}
