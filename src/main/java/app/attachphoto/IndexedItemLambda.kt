/*
 * Turns an index into the matching element of items and returns onItemClick's result; an
 * out-of-range index throws.
 */
package app.attachphoto

class IndexedItemLambda<T>(
    private val items: List<T>,
    private val onItemClick: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return onItemClick(item)
    }
}
