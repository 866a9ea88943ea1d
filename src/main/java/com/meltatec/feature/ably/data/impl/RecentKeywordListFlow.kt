/*
 * Converts each string from the upstream loader into a list of recent-keyword wrappers. Collecting
 * this flow collects the upstream once, and each upstream emission produces exactly one list
 * downstream.
 */
package com.meltatec.feature.ably.data.impl

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses the stored JSON of recent keywords into a list of at most 10 entries.
 */
class RecentKeywordListFlow(private val upstream: TabsLoader) :
    Flow<List<SearchKeywordDataSource.RecentKeywordWrapper>> {

    override suspend fun collect(collector: FlowCollector<List<SearchKeywordDataSource.RecentKeywordWrapper>>) {
        upstream.collect(RecentKeywordListCollector(collector))
    }

    class RecentKeywordListCollector(
        private val collector: FlowCollector<List<SearchKeywordDataSource.RecentKeywordWrapper>>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // The anonymous TypeToken subclass keeps the generic list type available at runtime
            // for parsing; take(10) keeps the first ten, so 14 parsed entries emit 10.
            collector.emit(
                JsonUtils.fromJsonString<List<SearchKeywordDataSource.RecentKeywordWrapper>>(
                    value,
                    object : TypeToken<List<SearchKeywordDataSource.RecentKeywordWrapper>>() {}.type
                ).take(10)
            )
        }
    }
}
