/*
 * Looks up the item at an index and returns the mapper's result for it; an index out of range
 * throws.
 */
package banner

class IndexedListMapper2(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return this.mapper(this.items[p1])
    }
}
