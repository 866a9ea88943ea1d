/*
 * Fetches recommended search keywords for the given query parameters and turns each into a
 * Recommend entry.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.SearchKeyword

internal class RecommendKeywordsLambda(
    private val dataSource: SearchKeywordDataSource,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(): List<SearchKeyword.Recommend> {
        return dataSource.keywordApi
            .getRecommendKeywords(params)
            .keywords
            .mapIndexed { index, recommended ->
                SearchKeyword.Recommend(recommended.id, recommended.keyword, index, recommended.deepLink)
            }
    }
}
