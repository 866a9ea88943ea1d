/*
 * Wraps a SingleTreeFilterHolder in a callable object that draws one tree-filter option through
 * ImageTitleCountBoxComponent. Selection comes from the item's own isSelected flag, and taps go to
 * the holder.
 */
package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem
import app.ui.component.ImageTitleCountBoxComponent
import screen.filter.SingleTreeFilterHolder

class SingleTreeAtomicFilterItemContent(
    private val state: SingleTreeFilterHolder,
) {
    @Composable
    operator fun invoke(index: Int, item: FilterSingleTreeItem) {
        // The click lambda is remembered per item and holder, so recomposing with the same pair
        // reuses it.
        ImageTitleCountBoxComponent(
            null,
            text = item.text,
            isSelected = item.isSelected,
            keyword = item.countText,
            onClickItem = remember(item, state) { { state.onItemSelected(item) } },
        )
    }
}
