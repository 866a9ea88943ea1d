package compose.content2

import androidx.compose.runtime.Composable
import app.constants4.FilterComponentType
import app.constants4.ScreenFilterViewModel
import component.renderItem
import viewitem.ViewItem

@Composable
fun FilterItemContent(
    items: List<ViewItem<FilterComponentType, *>>,
    viewModel: ScreenFilterViewModel,
    index: Int
) {
    val item = items[index]
    // A key with no registered renderer draws nothing for that row instead of failing.
    val renderer = viewModel.contentHolders[item.key] ?: return

    renderItem(renderer, item.item)
}
