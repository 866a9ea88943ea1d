/*
 * Reports true exactly while the observed paging state equals InitialLoadingState.
 */
package app.lazylist

import app.paging.PagingState

class IsIdleState(val state: androidx.compose.runtime.State<PagingState>) : Function0<Boolean> {
  override fun invoke(): Boolean = state.value == PagingState.InitialLoadingState
}
