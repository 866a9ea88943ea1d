package app.assembly

import app.functions.g1_2
import app.functions.g_2
import app.functions.h_2

/**
 * Passes on only false values from the upstream flow; every true is dropped.
 */
class FalseValueFlow(private val upstream: g1_2<Boolean>) : g_2<Boolean> {

    override suspend fun collect(collector: h_2<Boolean>) {
        upstream.collect(FalseValueCollector(collector))
    }

    private class FalseValueCollector(private val downstream: h_2<Boolean>) : h_2<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                downstream.emit(value)
            }
        }
    }
}
