/*
 * Holds a single process-wide map from Long keys to Boolean flags that keeps insertion order.
 */
package app.cache.dao

object CacheHolder {
    @JvmField
    val cache: LinkedHashMap<Long, Boolean> = LinkedHashMap()
}
