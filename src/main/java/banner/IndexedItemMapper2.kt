/*
 * Maps a list position to its transformed item; out-of-range positions throw.
 */
package banner

class IndexedItemMapper2(private val items: List<Any?>, private val transform: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
