package search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.functions.i_2

suspend fun DebouncedCollect(scope: CoroutineScope, flow: Flow<Boolean>, action: suspend CoroutineScope.() -> Unit) {
    // False values are dropped before reaching i_2.g, and each value that gets through runs
    // action.
    i_2.g(TrueFilterFlow(flow), 800L).collect(DebouncedEmitter(action, scope))
}
