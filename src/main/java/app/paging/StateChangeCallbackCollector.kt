/*
 * Ignores each emitted item's value; on every emission it reads the state flow's current value and
 * calls onIdle when that is Idle or Error.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateChangeCallbackCollector<T>(
  val stateSource: StateFlow<PagingState>,
  val onIdle: () -> Unit,
) : FlowCollector<T> {

  override suspend fun emit(item: T) {
    val currentState = stateSource.value
    if (currentState is PagingState.IdleState || currentState is PagingState.ErrorState) {
      onIdle()
    }
  }
}
