/*
 * Turns a load request into zero or one paging state. It picks InitialLoadingState if the store
 * has never loaded, otherwise PaginatingState. FilteredFlow then drops the request unless the
 * store is idle or failed, or the request is an initial load.
 */
package state2

import app.paging.PagingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class StateUpdateLambda(
    private val store: ObservableState<Any>,
) {

    fun build(): Flow<PagingState> {

        // Read when build() is called, not when the returned flow is collected.
        val hasLoaded = store.loaded

        val newState =
            if (hasLoaded) PagingState.PaginatingState
            else PagingState.InitialLoadingState

        val flow = flowOf(newState)

        return FilteredFlow(flow, store)
    }


    private class FilteredFlow(
        private val source: Flow<PagingState>,
        private val store: ObservableState<Any>,
    ) : Flow<PagingState> {

        override suspend fun collect(collector: FlowCollector<PagingState>) {



            // Each value passes through FilterCollector, which checks store.state at the moment of
            // emit.
            source.collect(FilterCollector(collector, store))

        }


        private class FilterCollector(
            private val downstream: FlowCollector<PagingState>,
            private val store: ObservableState<Any>,
        ) : FlowCollector<PagingState> {

            override suspend fun emit(value: PagingState) {
                // While idle or failed everything passes; otherwise only an initial load request does
                val shouldEmit = when (store.state.value) {
                    is PagingState.IdleState -> true
                    is PagingState.ErrorState -> true
                    PagingState.FinishedState,
                    PagingState.InitialLoadingState,
                    PagingState.PaginatingState,
                        -> {
                        // Once loaded is true every request is PaginatingState, so while the store
                        // is in FinishedState each request is dropped.
                        value is PagingState.InitialLoadingState
                    }
                }
                if (shouldEmit) {
                    downstream.emit(value)
                }
            }


        }

    }


}
