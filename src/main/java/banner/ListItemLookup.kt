/*
 * Returns block applied to the list element at the given index.
 */
package banner

class ListItemLookup<T, R>(private val list: List<T>, private val block: (T) -> R) : (Int) -> R {
    override fun invoke(index: Int): R {
        return block(list[index])
    }

}
