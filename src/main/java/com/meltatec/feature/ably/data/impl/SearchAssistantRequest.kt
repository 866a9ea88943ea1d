/*
 * Fetches assistant results for the keyword fixed at construction and maps the response to its
 * domain entity.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.search.toEntity

class SearchAssistantRequest(private val dataSource: SearchKeywordDataSource, private val keyword: String){
    suspend operator fun invoke() = dataSource.keywordApi.getAssistant(keyword).toEntity()
}
