/*
 * Turns a lazy-list index into the selector's value for that item; an out-of-range index throws.
 */
package app.ui.filter

import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

internal class IndexedItemMapper(
    private val mapper: QueryValueSelector,
    private val items: List<MultiCheckboxItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
