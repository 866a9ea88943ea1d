/*
 * Writes the whole recent-keyword list as JSON under KEY_RECENT_SEARCH in one edit of the data
 * source's preferences.
 */
package com.meltatec.feature.ably.data.impl

import app.json.JsonUtils

class SaveRecentKeywordsAction(
    private val dataSource: SearchKeywordDataSource,
    private val recentKeywords: List<SearchKeywordDataSource.RecentKeywordWrapper>,
) {
    suspend operator fun invoke() {
        dataSource.preferenceProvider.edit {
            putString("KEY_RECENT_SEARCH", JsonUtils.toJson(recentKeywords))
        }
    }
}
