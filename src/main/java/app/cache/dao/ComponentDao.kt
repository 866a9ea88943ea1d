/*
 * Caches component lists by name and page through the inherited entity insert, and answers page
 * lookups by key from the cached row.
 */
package app.cache.dao

import app.cache3.CacheComponentList
import app.config.source.ComponentListSource
import database.EntityDao
abstract class ComponentDao : EntityDao<CacheComponentList>(), ComponentListSource {
    abstract fun findComponent(key: String): CacheComponentList?

    override suspend fun requestComponentList(name: String, page: Int, json: String) {
        insert(
            CacheComponentList(
                key = 0,
                page = page,
                name = name,
                json = json
            )
        )
    }

    override fun getCachedValue(key: String): Int? {
        // A missing row gives 0 rather than null.
        return findComponent(key)?.page ?: 0
    }
}
