/*
 * Turns each keyword list from the upstream flow into one comma-joined string. Each collect call
 * starts a new upstream collection.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentListViewModel(val upstream: PhoneInput) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<List<SearchKeywordDataSource.RecentKeywordWrapper>> {
            override suspend fun emit(value: List<SearchKeywordDataSource.RecentKeywordWrapper>) {
                // Null keywords are dropped, so a, null, b emits "a,b", and an empty list emits
                // "".
                collector.emit(value.mapNotNull { it.keyword }.joinToString(","))
            }
        })
    }
}
