/*
 * Draws one colour dot for a list item, marking it when its index equals selectedIndex and
 * reporting taps through onSelect.
 */
package app.story.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.backgroundrender.StoryTextColor

class TileSelectorLambda(

    val items: List<StoryTextColor>,

    val selectedIndex: Int,

    val onSelect: (Int) -> Unit,

) {
    @Composable
    operator fun invoke(
        modifier: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or this lookup throws.
        val item = items[index]
        val selected = index == selectedIndex
        ColorDot(
            color = item.color,
            selected = selected,
            onClick = { onSelect(index) },
        )
    }
}
