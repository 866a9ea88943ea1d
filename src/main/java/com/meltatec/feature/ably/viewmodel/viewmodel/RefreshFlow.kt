/*
 * Wraps a flow of JSON strings and turns each emission into a TodayRefreshParam, passing null
 * through unchanged. Parsing runs inside collect, so each collector parses every value again.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import app.json.JsonUtils
import com.meltatec.feature.ably.domain.entity.today.TodayRefreshParam
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlow(private val source: Flow<String?>) : Flow<TodayRefreshParam?> {
    override suspend fun collect(collector: FlowCollector<TodayRefreshParam?>) {
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(
                    value?.run {
                        // The TypeToken hands the parser the exact target type, and the nullable
                        // cast lets a null parser result pass through.
                        JsonUtils.fromJsonString(this, object : TypeToken<TodayRefreshParam>() {}.type) as TodayRefreshParam?
                    },
                )
            }
        })
    }
}
