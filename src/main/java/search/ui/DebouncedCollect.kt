package search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

suspend fun DebouncedCollect(scope: CoroutineScope, flow: Flow<Boolean>, action: suspend CoroutineScope.() -> Unit) {
    // False values are dropped before reaching debounce, and each value that gets through runs
    // action.
    TrueFilterFlow(flow).debounce(800L).collect(DebouncedEmitter(action, scope))
}
