/*
 * Supplies the body of a lazy list with one item per option. Keys, content types and item content
 * are all derived from the same options list.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.IntState

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionLazyRowContent(
    private val options: List<OptionComponent>,
    private val selectedId: Long?,
    private val count: Int,
    private val limit: Int?,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val padding: Float,
    private val style: IntState,
    private val onSelect: (OptionComponent) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty options list emits no items. The other fields go to the item content unchanged,
        // and style is passed as the State itself, so this lambda never reads it.
        scope.items(
            count = options.size,
            key = IndexedItemMapper(
                itemKey = CompositionLocals::itemKey,
                options = options,
            ),
            contentType = ListIndexGetter(options),
            itemContent = OptionItemContent(
                options = options,
                selectedId = selectedId,
                count = count,
                limit = limit,
                enabled = enabled,
                expanded = expanded,
                zIndex = options,
                padding = padding,
                style = style,
                onSelect = onSelect,
            ),
        )
    }
}
