/*
 * Fills a lazy row with one item per list entry. Each item's content type comes from
 * StoryRowContentType over the list, and each item's body comes from StoryRowItemContent, which
 * gets the list, the selected index and the callback.
 */
package app.story.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Outlined LazyListScope block passed to [androidx.compose.foundation.lazy.LazyRow].
 */
class StoryLazyRowItems(
    private val list: List<Any?>,
    private val selected: Int,
    private val itemContent: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Passing key null gives no stable keys, so items are identified by position; a reordered
        // list keeps item state with the index, not with the entry.
        scope.items(
            count = list.size,
            key = null,
            contentType = StoryRowContentType(list),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                StoryRowItemContent(list, selected, itemContent),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
