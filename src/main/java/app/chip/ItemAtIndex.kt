/*
 * Maps a list index to the selector's result for the item at that index; an index outside the list
 * throws.
 */
package app.chip

class ItemAtIndex(
    private val items: List<Any>,
    private val selector: Function1<Any?, Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val item: Any? = items[p1]
        return selector.invoke(item)

    }
}
