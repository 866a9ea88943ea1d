/*
 * Runs one load request as a flow. It publishes the requested paging state, runs the action on the
 * store's value, marks the store loaded, then sets Finished or Idle and emits whether the end was
 * reached.
 */
package state2

import app.paging.PagingState
import app.tracing.PerformanceTracer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ResourceLoader(
    private val store: ObservableState<Any>,
    private val action: suspend ((Any?) -> Boolean),
) {
    fun load(upstream: PagingState): Flow<Boolean> {
        val inFlow = flow<Boolean> {
            store.state.value = upstream

            val endReached =
                PerformanceTracer.trace(
                    "페이징",
                    "resource"
                ) { action(store.value) }

            store.loaded = true

            store.state.value = if (endReached) PagingState.FinishedState else
                PagingState.IdleState

            emit(endReached)

        }

        // A failure becomes ErrorState instead of reaching the collector.
        return inFlow.catch { err -> store.state.value = PagingState.ErrorState(err) }

    }
}
