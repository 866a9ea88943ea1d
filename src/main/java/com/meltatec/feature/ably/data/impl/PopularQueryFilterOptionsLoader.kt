/*
 * Returns the age options sorted by value as Int, with null values first, paired with the
 * response's default.
 */
package com.meltatec.feature.ably.data.impl

class PopularQueryFilterOptionsLoader(private val dataSource: SearchKeywordDataSource) {
    suspend fun load() = dataSource.keywordApi.getPopularQueryFilterOptions().let {
        it.ages.sortedBy { age -> age.value?.toInt() } to it.default
    }
}
