/*
 * Maps a list index to its transformed item; an out-of-range index throws.
 */
package app.ui.callbacks

class ListItemMapper<T, R>(
    private val items: List<T>,
    private val transform: (T) -> R
) : (Int) -> R {

    override fun invoke(idx: Int): R {
        val item = items[idx]
        return transform(item)
    }
}
