/*
 * Maps a list index to that item's key, as chosen by the key selector.
 */
package compose.content2

import viewitem.ViewItem

class IndexedKeyMapper(
    private val keySelector: ItemKeySelector,
    private val items: List<ViewItem<*, *>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keySelector.invoke(item)
    }
}
