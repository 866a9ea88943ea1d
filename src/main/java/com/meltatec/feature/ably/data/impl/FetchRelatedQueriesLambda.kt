/*
 * Fetches the related queries for a keyword in a context and pairs the API's converted keyword
 * with the recommendations, copied into domain RelatedQuery values.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.SearchKeyword

internal class FetchRelatedQueriesLambda(
    private val dataSource: SearchKeywordDataSource,
    private val keyword: String,
    private val context: String
) {
    suspend operator fun invoke(): Pair<*, List<SearchKeyword.RelatedQuery>> {
        val querys = dataSource.keywordApi.getRelatedQueries(keyword, context)

        val recommends = querys.recommends.map {
            SearchKeyword.RelatedQuery(
                displayKeyword = it.displayKeyword,
                rawKeyword = it.rawKeyword,
                deepLink = it.deepLink
            )
        }

        // The first element is typed as a star projection, so callers get it as Any? and must cast
        // it.
        return (querys.convertedSearchKeyword to recommends)
    }
}
