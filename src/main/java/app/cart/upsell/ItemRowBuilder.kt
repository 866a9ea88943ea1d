package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * Builds a horizontal category row inside a [LazyListScope].
 *
 * @param selectedProvider Returns the currently selected category.
 * @param onSelect Passed on to each item's content.
 */
class ItemRowBuilder(
    private val modifier: Modifier,
    private val categories: List<Category>,
    private val selectedProvider: () -> Category?,
    private val onSelect: (Category) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // With key = null, item state stays with the position, not the category, when categories
        // are reordered. An empty list adds no items.
        scope.items(
            count = categories.size,
            key = null,
            contentType = CategoryContentTypeMapper(categories, NullCategoryContentType),
            itemContent = CategoryItemContent(modifier, categories, selectedProvider, onSelect),
        )
    }
}
