package app.goods2

internal class ListItemGetter(
    private val items: List<*>
) : (Int) -> Any? {
    // Checks the index against the list; no value is produced
    override fun invoke(index: Int): Any? {
        // get throws IndexOutOfBoundsException for an index outside the list.
        items.get(index)
        return null
    }
}
