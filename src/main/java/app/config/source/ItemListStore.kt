package app.config.source

import com.meltatec.feature.ably.domain.dto.config.Level
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.MainTab

/**
 * The cached config lists (app.cache.dao.ConfigRepository): main tabs, home tabs and levels. Each
 * save replaces the stored list; the read getters return empty lists when nothing is cached.
 */
interface ItemListStore {
    suspend fun saveItems(items: List<MainTab>)

    suspend fun updateItems(items: ArrayList<Level>)

    fun readSavedItems(): ArrayList<HomeTab>?

    fun readPendingItems(): ArrayList<MainTab>?

    fun readItems(): ArrayList<Level>?

    suspend fun deleteItems(items: ArrayList<HomeTab>)
}
