/*
 * Looks up the item at the given index and returns what itemContent produces for it; an index
 * outside the list throws.
 */
package app.camera.ui

class IndexedItemInvoker(private val itemContent: ImageSection, private val items: List<Any?>): (index: Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return itemContent.invoke(item)
    }
}
