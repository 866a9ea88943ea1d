/*
 * Looks up the item at an index and returns whatever the mapper produces for it.
 */
package app.folder.ui2

class IndexedItemInvoker(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
