package overview

/**
 * Content type for list items that declare none: reads the item at the index and yields null.
 */
class CategoryItemLookup(val list: List<*>) : (Int) -> Any? {
    /**
     * Every item shares the same null content type.
     */
    override fun invoke(index: Int): Any? {
        // The read still throws IndexOutOfBoundsException for an index outside the list.
        list[index]
        return null
    }
}
