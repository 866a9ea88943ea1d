/*
 * Returns the mapper's result for the item at the given index.
 */
package app.ui.filter

class IndexedListInvoker(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
