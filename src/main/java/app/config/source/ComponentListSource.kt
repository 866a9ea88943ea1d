/*
 * Declares a component-list source: cache clearing, cached int lookups, paged requests.
 */
package app.config.source

interface ComponentListSource {
    suspend fun clearCache()

    fun getCachedValue(key: String): Int?

    suspend fun requestComponentList(url: String, page: Int, method: String): Any?
}
