/*
 * Maps a list index to onSelect applied to that item.
 */
package app.filter.ui

class ListIndexMapper(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = onSelect(items[index])
}
