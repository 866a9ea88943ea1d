package app.paging

import app.functions.a1_2
import app.functions.g_2
import app.functions.h_2

class IdleTriggerFlow(val upstream: a1_2) : g_2<Pair<PagingState, Boolean>> {

  override suspend fun collect(collector: h_2<Pair<PagingState, Boolean>>) {
    upstream.collect(IdleTriggerCollector(collector))
  }

  class IdleTriggerCollector<T>(
    val downstream: h_2<T>,
  ) : h_2<T> {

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
