package app.paging

import app.functions.h_2
import app.functions.s1_2

class StateChangeCallbackCollector<T>(
  val stateSource: s1_2<PagingState>,
  val onIdle: () -> Unit,
) : h_2<T> {

  override suspend fun emit(item: T) {
    // The emitted item is ignored; only the state read now decides.
    val currentState = stateSource.value
    if (currentState is PagingState.IdleState || currentState is PagingState.ErrorState) {
      onIdle()
    }
  }
}
