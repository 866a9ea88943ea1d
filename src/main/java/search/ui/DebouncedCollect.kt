package search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun DebouncedCollect(scope: CoroutineScope, flow: Flow<Boolean>, action: suspend CoroutineScope.() -> Unit) {
    // False values are dropped before reaching FlowKt.g, and each value that gets through runs
    // action.
    FlowKt.g(TrueFilterFlow(flow), 800L).collect(DebouncedEmitter(action, scope))
}
