/*
 * Turns load-next signals into onIdle calls, made only when the current state is Idle or Error;
 * collection never returns unless cancelled.
 */
@file:JvmName("PaginationLoader")

package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge

suspend fun collectPages(loadNextFlow: SharedFlow<Boolean>, stateSource: StateFlow<PagingState>, onIdle: () -> Unit) {

  val idleTriggerFlow = IdleTriggerFlow(
    kotlinx.coroutines.flow.combine(stateSource, loadNextFlow, { state, hasNext -> state to hasNext })
  )

  // Fires when the flag newly turns true, or on any update while Idle with the flag true.
  merge(
    BooleanFilterFlow(loadNextFlow.distinctUntilChanged()),
    idleTriggerFlow
  )
    .collect(StateChangeCallbackCollector(stateSource, onIdle))
}
