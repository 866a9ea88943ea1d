package app.goods.option

/**
 * An out-of-range index still throws, even though the looked-up item is discarded.
 */
class ListItemAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The item is looked up, but no content type is assigned
        items[p1]
        return null
    }
}
