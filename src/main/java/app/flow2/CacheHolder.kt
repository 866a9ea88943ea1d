package app.flow2

class CacheHolder {
    /**
     * Iteration follows first-insertion order; putting an existing key again keeps its place.
     */
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

}
