/*
 * Looks up the item at an index and returns transform applied to it. An out-of-range index throws.
 */
package app.attachphoto

private class MappedListItemInvoker(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return transform(item)
    }
}
