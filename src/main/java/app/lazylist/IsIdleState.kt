package app.lazylist

import app.paging.PagingState

class IsIdleState(val state: o2.x3_2<PagingState>) : Function0<Boolean> {
  /**
   * True only while state holds InitialLoadingState.
   */
  override fun invoke(): Boolean = state.value == PagingState.InitialLoadingState
}
