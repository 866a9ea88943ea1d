/*
 * Fetches the raw main tab JSON, parses it into a ResponseMainTabList, saves its items through
 * configQuery, then stores the tab id set and default tab in preferences.
 */
package com.meltatec.feature.ably.data.impl

import app.json.JsonUtils
import com.meltatec.feature.ably.data.dao.ResponseMainTabList

class MainTabsLoader(private val source: ConfigDataSourceImpl) {
    suspend fun load() {
        val json = source.configApi.getMainTabsRaw()
        // The raw JSON is cached before parsing, so it is kept even if fromJson fails.
        source.pref.edit { putString("MAIN_TABS_RAW_JSON", json.toString()) }
        val response = JsonUtils.instance().fromJson(json, ResponseMainTabList::class.java)
        source.configQuery.saveItems(response.itemList)
        source.pref.edit {
            putStringSet(
                "MAIN_TAB_KEY_LIST",
                response.itemList.map { it.id }.toSet()
            )
            putString("DEFAULT_MAIN_TAB", response.selectedId ?: "")
        }
    }
}
