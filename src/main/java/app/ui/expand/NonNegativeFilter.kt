/*
 * Passes only values of zero or more to the wrapped collector.
 */
package app.ui.expand

import kotlinx.coroutines.flow.FlowCollector

/**
 * 0以上のみ通す
 */
internal class NonNegativeFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Negative values, such as -1, are dropped.
        if ((value as Int) >= 0)
            downstream.emit(value)
    }
}
