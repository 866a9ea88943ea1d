@file:JvmName("PaginationLoader")

package app.paging

import kotlin.coroutines.EmptyCoroutineContext
import app.coroutines.internal.c_2
import app.functions.a1_2
import app.functions.g_2
import app.functions.h1_2
import app.functions.i_2
import app.functions.s1_2
import coroutines.util.l_2

suspend fun collectPages(loadNextFlow: h1_2<Boolean>, stateSource: s1_2<PagingState>, onIdle: () -> Unit) {

  // Builds (state, flag) pairs from stateSource and loadNextFlow; only idle states with a true
  // flag get through.
  val idleTriggerFlow = IdleTriggerFlow(
    a1_2(stateSource, loadNextFlow, { state, hasNext -> state to hasNext })
  )

  l_2(
    arrayOf<g_2<Any?>>(
      BooleanFilterFlow(i_2.h(loadNextFlow)),
      idleTriggerFlow
    ).asIterable(),
    EmptyCoroutineContext,
    -2,
    c_2.SUSPEND
  )
    .collect(StateChangeCallbackCollector(stateSource, onIdle))
}
