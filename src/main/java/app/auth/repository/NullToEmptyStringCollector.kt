/*
 * A collector adapter that passes each value downstream and turns a null into an empty string.
 */
package app.auth.repository

import kotlinx.coroutines.flow.FlowCollector

class NullToEmptyStringCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value.orEmpty())
    }
}
