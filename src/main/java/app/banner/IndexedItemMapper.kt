/*
 * Maps a list index to mapper(items[index]); an out-of-range index throws.
 */
package app.banner

class IndexedItemMapper<T>(
    private val items: List<T>,
    private val mapper: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
