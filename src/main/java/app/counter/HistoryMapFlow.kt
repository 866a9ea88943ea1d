/*
 * Turns a flow of nullable JSON strings into a flow of maps from Long to Long. Collecting it
 * collects the upstream through a private collector that parses each string and sends the
 * resulting map downstream, so there is one map emitted for each upstream value, in the same
 * order.
 */
package app.counter

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger
import java.lang.reflect.Type

class HistoryMapFlow(
    private val upstream: Flow<String?>,
) : Flow<Map<Long, Long>> {

    override suspend fun collect(collector: FlowCollector<Map<Long, Long>>) {
        upstream.collect(HistoryMapCollector(collector))
    }

    private class HistoryMapCollector(
        private val downstream: FlowCollector<Map<Long, Long>>,
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // A null value is parsed as "{}", giving an empty map. An IllegalArgumentException
            // thrown while parsing is logged and replaced by an empty map, so the flow keeps
            // running. Other exceptions propagate to the collector.
            val parsedMap = try {
                val type: Type = object : TypeToken<Map<Long, Long>>() {}.type
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJsonString(
                    value ?: "{}",
                    type,
                ) as Map<Long, Long>
            } catch (e: IllegalArgumentException) {
                ErrorLogger.e(e)
                mapOf()
            }
            downstream.emit(parsedMap)
        }
    }
}
