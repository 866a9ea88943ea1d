package banner

/**
 * Maps a list index to the result of [lambda] for the item at that index.
 */
class ReplayBottomSheet(
    val lambda: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, since the lookup has no bounds
        // check.
        return lambda(items[index])
    }
}
