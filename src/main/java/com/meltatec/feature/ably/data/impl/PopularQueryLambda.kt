/*
 * Calls the keyword API's popular-query endpoint, passing limit through unchanged.
 */
package com.meltatec.feature.ably.data.impl

class PopularQueryLambda(private val dataSource: SearchKeywordDataSource, private val limit: Int) {
    suspend operator fun invoke() = dataSource.keywordApi.getPopularQuery(limit)
}
