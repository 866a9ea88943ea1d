/*
 * False during initial loading, where predicate is never called; afterwards the result is whatever
 * predicate returns.
 */
package app.lazylist

import app.paging.PagingState

class IsNotIdleAndEnabled(
  val predicate: Function0<Boolean>,
  val state: androidx.compose.runtime.State<PagingState>,
) : Function0<Boolean> {
  override fun invoke(): Boolean = state.value != PagingState.InitialLoadingState && predicate()
}
