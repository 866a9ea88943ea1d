/*
 * Maps an index to itemClick applied to the item at that index; an index outside items throws.
 */
package app.ui.section2

class ItemIndexMapper(
    val items: List<Any?>,
    val itemClick: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemClick(items[index])
    }
}
