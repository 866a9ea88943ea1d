package com.garlatec.android.ui.activity.folder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values of the source flow.
class BooleanFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Each collect restarts the source; an all-false or empty source emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { value ->
            if (value) {
                collector.emit(value)
            }
        }
    }
}
