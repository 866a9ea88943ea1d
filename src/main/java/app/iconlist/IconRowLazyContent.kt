/*
 * Acts as the content lambda for a lazy row: for each IconState in the list, it emits one
 * IconRowItem and passes every item the same description, size, style and optional grid actions.
 */
package app.iconlist

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import app.compose.state.DisplayTracker
import app.icon2.IconGridState
import app.icon2.IconState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

private class IconRowLazyContent(
    val items: List<IconState>,
    val iconDescription: IconDescription,
    val size: IconDescription.Size,
    val style: DisplayTracker?,
    private val actions: IconGridState?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The local copy shadows the property, so the lazy row is built from the list held at
        // invocation time; an empty list emits no items.
        val items = this.items
        lazyRow.items(items) { item ->
            IconRowItem(item, iconDescription, size, style, actions)
        }
    }
}
