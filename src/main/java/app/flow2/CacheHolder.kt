package app.flow2

class CacheHolder {
    /**
     * Iteration follows first-insertion order; putting an existing key again keeps its place.
     */
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

    /** The next LIST_INDEX of the list [listId]: each list id counts its own positions from 0. */
    fun format(listId: String?): Int =
        ((cache[listId.orEmpty()] ?: 0) as Int).also { cache[listId.orEmpty()] = it + 1 }
}
