package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleTriggerFlow(val upstream: Flow<Pair<PagingState, Boolean>>) : Flow<Pair<PagingState, Boolean>> {

  override suspend fun collect(collector: FlowCollector<Pair<PagingState, Boolean>>) {
    upstream.collect(IdleTriggerCollector(collector))
  }

  class IdleTriggerCollector<T>(
    val downstream: FlowCollector<T>,
  ) : FlowCollector<T> {

    // Passes on a (state, flag) pair only while idle and the flag is set.
    override suspend fun emit(value: T) {
      // A value that is not a Pair throws at this cast.
      val (state, hasNext) = value as Pair<PagingState, Boolean>
      // Loading, paginating, finished and error states are dropped even when the flag is true.
      if (state is PagingState.IdleState && hasNext) {
        downstream.emit(value)
      }
    }
  }
}
