/*
 * Renders one list row with the renderer that the view model registers for the item's type; an
 * item type with no renderer draws nothing.
 */
package compose.content2

import androidx.compose.runtime.Composable
import app.constants4.FilterKey
import app.constants4.ScreenFilterViewModel
import viewitem.ViewItem

@Composable
fun FilterItemContent(
    items: List<ViewItem<FilterKey, *>>,
    viewModel: ScreenFilterViewModel,
    index: Int
) {
    val item = items[index]
    val renderer = viewModel.contentHolders[item.type] ?: return

    renderer.render(item.item)
}
