/*
 * Fetches the home tab list as raw JSON and saves it to preferences. It then parses the list into
 * domain tabs, passes them to the config query, and records the tab ids and selected id in
 * preferences.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.ResponseHomeTabList
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import app.json.JsonUtils

internal class HomeTabsLoader(private val owner: ConfigDataSourceImpl) {

    suspend fun load() {

        val responseJson = owner.configApi.getHomeTabsRaw()

        // 전체 home tab list 응답를 바로 보관한다.
        owner.pref.edit {
            // This happens before parsing, so the raw text is already saved if the parsing below
            // throws.
            putString("HOME_TABS_RAW_JSON", responseJson.toString())
        }

        val responseHomeTabList: ResponseHomeTabList =
            JsonUtils.instance().fromJson(
                responseJson,
                ResponseHomeTabList::class.java
            )
        val itemList = responseHomeTabList.itemList
        val tabs =
            itemList.mapNotNull { homeTab ->

                homeTab.type?.takeIf { type ->
                    if (type == HomeTabType.CUSTOM) {
                        // A CUSTOM tab is kept only when its id is in customIds, and a tab with a
                        // null type is dropped. For example, an unlisted CUSTOM id maps to null
                        // and mapNotNull skips it.
                        HomeTabType.customIds.contains(homeTab.id)
                    } else true
                }?.run {
                    HomeTab(
                        id = homeTab.id,
                        name = homeTab.name,
                        type = this,
                        defaultQuery = homeTab.defaultQuery,
                        screenName = homeTab.screenName,
                        render = homeTab.render,
                        enableContentHorizontalScroll = homeTab.enableContentHorizontalScroll,
                    )
                }
            }

        // 전체 home tab을 cache 한다.
        owner.configQuery.deleteItems(ArrayList(tabs))

        owner.pref.edit {
            // home tab의 key 목록을 보관한다.
            val keyList = responseHomeTabList.itemList.map { it.id }.toSet()
            // The ids come from every response item, including tabs filtered out above, so this
            // set can hold more ids than the cached tabs.
            putStringSet("HOME_TAB_KEY_LIST", keyList)
            putString("DEFAULT_HOME_TAB", responseHomeTabList.selectedId ?: "")
        }
    }
}
