/*
 * Turns a stream of recent-query strings into recommendation lists, making one request per string.
 * Collecting this flow collects the upstream flow, and a new KeywordCollector forwards each result
 * downstream. Strings are handled one at a time, in order.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.SearchKeyword.Recommend
import com.garlatec.android.util.exception.ResponseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

/**
 * 검색어 목록을 조회하는 플로우
 */
class SearchKeywordFlow(
    private val upstream: Flow<String>,
    private val dataSource: SearchKeywordDataSource
) : Flow<List<Recommend>> {

    override suspend fun collect(collector: FlowCollector<List<Recommend>>) =
        upstream.collect(KeywordCollector(collector, dataSource))

    class KeywordCollector(
        private val downstream: FlowCollector<List<Recommend>>,
        private val dataSource: SearchKeywordDataSource,
    ) : FlowCollector<String> {

        // If "a" then "b" arrive and the "a" request fails with ResponseException, the error is
        // logged and downstream gets only the list for "b". Any other exception stops collection.
        override suspend fun emit(value: String) {
            val recommendKeywords = try {
                val lambda = RecommendKeywordsLambda(
                    dataSource = dataSource,
                    params = mapOf("recent_query_list" to value)
                )
                dataSource.executeRequest { lambda() }

            } catch (e: ResponseException) {
                // 에러 로깅
                ErrorLogger.instance.log(e)

                // 예외가 발생하면 값을 전달하지 않는다.
                null
            }

            // A null result from the request is also skipped.
            recommendKeywords?.let { downstream.emit(it) }
        }
    }
}
