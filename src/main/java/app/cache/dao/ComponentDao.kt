package app.cache.dao

import app.cache3.CacheComponentList
import app.config.source.ComponentListSource
import database.EntityDao
internal abstract class ComponentDao : EntityDao<CacheComponentList>(), ComponentListSource {
    abstract fun findComponent(key: String): CacheComponentList?

    override suspend fun requestComponentList(name: String, page: Int, json: String) {
        insertFenbeRia(
            CacheComponentList(
                seq = 0,
                page = page,
                name = name,
                response = json
            )
        )
    }

    override fun parseCount(key: String): Int? {
        // A key with no stored list yields 0, so despite the Int? type the result is never null.
        return findComponent(key)?.page ?: 0
    }
}
