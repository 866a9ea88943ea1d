/*
 * Maps a list index to the mapper's result for the item at that index.
 */
package banner

class IndexedItemMapper3(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(this.items[p1])
    }
}
