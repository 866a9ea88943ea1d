/*
 * Converts each wrapper list from RecentKeywordListFlow into a list of SearchKeyword.Recent
 * values, and collecting it drives the whole upstream chain inside one collect call.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class RecentKeywordRecordFlow(private val upstream: RecentKeywordListFlow) :
    Flow<List<SearchKeyword.Recent>> {

    override suspend fun collect(collector: FlowCollector<List<SearchKeyword.Recent>>) {
        upstream.collect(RecentKeywordRecordCollector(collector))
    }

    class RecentKeywordRecordCollector(
        private val collector: FlowCollector<List<SearchKeyword.Recent>>
    ) : FlowCollector<List<SearchKeywordDataSource.RecentKeywordWrapper>> {

        override suspend fun emit(value: List<SearchKeywordDataSource.RecentKeywordWrapper>) {
            // Drops deleted entries; entries without a keyword are reported and skipped.
            collector.emit(
                value.filter { it.isDeleted != true }
                    .mapNotNull {
                        // Because isDeleted is nullable, the != true check treats null as not
                        // deleted: [a(isDeleted null), b(isDeleted true), c(keyword null)] yields
                        // only a.
                        it.keyword?.let { keyword -> SearchKeyword.Recent(keyword) }
                            ?: run {
                                // The logged exception holds the whole incoming list, not just the
                                // bad entry, and one is logged for each entry that lacks a
                                // keyword.
                                ErrorLogger.logError(IllegalStateException(value.toString()))
                                null
                            }
                    }
            )
        }
    }
}
