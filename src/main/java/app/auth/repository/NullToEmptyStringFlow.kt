/*
 * A Flow wrapper whose collect runs the upstream through NullToEmptyStringCollector, so nulls
 * reach the caller's collector as empty strings.
 */
package app.auth.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullToEmptyStringFlow(
    private val upstream: Flow<String?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NullToEmptyStringCollector(collector)
        )
    }
}
