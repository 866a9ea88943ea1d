/*
 * Fills a lazy grid with an optional header item, shown only when media is enabled on the view
 * model, followed by one item per gallery segment. The segment list is read from Compose state
 * once, and that same list is shared by the helpers that supply span, content type and item
 * content.
 */
package app.camera.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import story.editor.StoryMediaViewModel

private class LazyAdGridContent(private val gridState: StoryMediaViewModel, private val headerAction: () -> Unit, private val items: State<List<GallerySegment>>, private val itemBuilder: (GallerySegment) -> Unit) : (LazyGridScope) -> Unit
{
    override fun invoke(p1: LazyGridScope)
    {
        if (gridState.isMediaEnabled)
        {
            p1.item(content = ItemComposable(headerAction))
        }
        // Reading the state once means the item count and all three helpers see the same list, so
        // indices stay in range for this pass.
        val itemList = items.value
        val imageSection = ImageSection()
        val size = itemList.size
        val itemInvoker = IndexedItemInvoker(imageSection, itemList)
        val itemMapper = ListItemMapper(itemList, NullLambda.instance)
        val storyItemsComposable = StoryItemsComposable(itemList, itemBuilder, gridState)
        p1.items(size, span = itemInvoker, contentType = itemMapper, itemContent = storyItemsComposable)
    }
}
