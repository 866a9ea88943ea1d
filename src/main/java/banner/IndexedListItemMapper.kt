/*
 * Returns transform applied to the item at the given index.
 */
package banner

class IndexedListItemMapper<T, R>(private val items: List<T>, private val transform: (T) -> R) :
    (Int) -> R {
    override fun invoke(index: Int): R {
        return transform(items[index])
    }
}
