package app.search.ui

// Content type lookup for lazy list items; the items carry no content type.
class ListIndexAccessor(private val items: List<Any>) : (Int) -> Any? {
    /**
     * Indexing throws for an out-of-range index. Every valid item gets the same null content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
